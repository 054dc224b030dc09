/*
 * Gathers shared static helpers: storage locations for documents and exports, unique names from
 * the clock, small dialogs built from custom layouts, intents that open the store, a browser or
 * the share sheet, and bitmap scaling. Nothing keeps state between calls. The rating flow runs
 * showRattingDialog or showRattingDialogAction, then showRateDialog, then rateDialog, and on ok
 * records the action through AppPref before openStore. The path helpers create their directories
 * on first use, except in the API 29+ download case, which returns a relative path rather than a
 * directory.
 */
package com.lanletec.smartdocscanner.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanletec.smartdocscanner.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AppConstant {
    /**
     * Placeholders: the real addresses are not known to this project.
     */
    public static final String TERMS_OF_SERVICE_URL = "https://example.com/terms-of-service";
    public static final String PRIVACY_POLICY_URL = "https://example.com/privacy-policy";
    /**
     * Name of the folder used both under the private files directory and under public Downloads.
     */
    private static final String FOLDER_NAME = "DocScanner";
    /**
     * Store page prefix; the package name is appended to form the full page, which is used for
     * sharing and as the fallback when no store app opens.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Receives the text entered in the name dialog.
     */
    public interface OnRenameClick {
        void onRename(String renameString);
    }

    /**
     * The documents root in the app's own storage, made when missing.
     */
    public static String getRootPath(Context context) {
        File root = new File(context.getFilesDir(), FOLDER_NAME);
        if (!root.exists()) {
            // This check runs on every call, so the folder is made again if it was deleted since;
            // mkdirs also creates any missing parents.
            root.mkdirs();
        }
        return root.getAbsolutePath();
    }

    /**
     * A new document folder name from the current time, e.g. Doc_20240131_101500_123.
     */
    public static String getUniqueFolder() {
        // Locale.US keeps the digits ASCII whatever the device language; two calls in the same
        // millisecond give the same name.
        return "Doc_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
    }

    /**
     * A number that differs between calls made at different milliseconds.
     */
    public static long getUniqueNumber() {
        // Two calls in the same millisecond return the same value, and the value follows the wall
        // clock, which the user can change.
        return System.currentTimeMillis();
    }

    /**
     * Name dialog: shows title and text; ok hands the entered text to listener, cancel closes.
     */
    public static void changeGroupName(Context context, String title, String text, OnRenameClick listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.change_group_name_dialog, null);
        TextView txtTitle = view.findViewById(R.id.title);
        EditText edit = view.findViewById(R.id.edit);
        txtTitle.setText(title);
        edit.setText(text);
        // Puts the cursor after the existing text so typing appends to it.
        edit.setSelection(edit.getText().length());
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        // The transparent window background lets the layout's own background and shape show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the listener may open
                // another dialog; an empty entry is passed on as it is.
                dialog.dismiss();
                listener.onRename(edit.getText().toString());
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * First rating prompt, shown on the first back press at the root.
     */
    public static void showRattingDialog(Activity activity) {
        showRateDialog(activity, activity.getString(R.string.rate_us), "Do you like this app? Please rate it on the store.");
    }

    /**
     * Later rating prompt, shown while no rating action is stored.
     */
    public static void showRattingDialogAction(Activity activity) {
        showRateDialog(activity, activity.getString(R.string.rate_us), "Your rating helps us make the app better. Rate it now?");
    }

    /**
     * Builds both rating prompts: ok opens the store page and stores the rating action, cancel
     * closes.
     */
    private static void showRateDialog(Activity activity, String title, String message) {
        rateDialog(activity, title, message, new AdsTwoButtonDialogListener() {
            @Override
            public void onOk(boolean isRateusToGooglePlay) {
                // The flag is stored before the store is opened, so it is set even if neither a
                // store app nor a browser can show the page.
                AppPref.setRateUsAction(activity, true);
                openStore(activity);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Shows alert_dialog_addmob with title and message and reports the button pressed.
     */
    private static void rateDialog(Activity activity, String title, String message, AdsTwoButtonDialogListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.alert_dialog_addmob, null);
        ((TextView) view.findViewById(R.id.txtTitle)).setText(title);
        ((TextView) view.findViewById(R.id.message)).setText(message);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.btnOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Always passes true; the handler in showRateDialog ignores the argument.
                listener.onOk(true);
            }
        });
        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCancel();
            }
        });
        dialog.show();
    }

    /**
     * Opens the app's store page in the store app, else in a browser.
     */
    private static void openStore(Context context) {
        try {
            // market: URIs are handled by the store app; without one, startActivity throws
            // ActivityNotFoundException and the web page is tried instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            openUrl(context, STORE_URL + context.getPackageName());
        }
    }

    /**
     * Shares the store link through the send chooser.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + context.getPackageName());
        // Wrapping the intent in a chooser asks the user every time instead of using a default
        // app.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.shareapp)));
    }

    /**
     * Opens url in a browser; says so when none is installed.
     */
    public static void openUrl(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "No app can open this link", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Where PDFs go: for a download on API 29+ a MediaStore relative path, else a directory
     * (public Downloads for a download, the app's cache for a share), made when missing.
     */
    public static String getPublicPDFRootPath(Context context, boolean isDownload) {
        return publicPath(context, isDownload, "PDF");
    }

    /**
     * Where exported images go, the same way as getPublicPDFRootPath.
     */
    public static String getPublicImageRootPath(Context context, boolean isDownload) {
        return publicPath(context, isDownload, "Images");
    }

    private static String publicPath(Context context, boolean isDownload, String sub) {
        // On API 29+ a download goes through MediaStore, so only the relative folder is returned
        // and nothing is created; it is the same for PDFs and images, since sub is not used on
        // this path.
        if (isDownload && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Environment.DIRECTORY_DOWNLOADS + "/" + FOLDER_NAME;
        }
        // Downloads from older APIs land in one DocScanner folder for both kinds, while shares go
        // to separate share/PDF and share/Images folders in the app's cache.
        File dir = isDownload ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), FOLDER_NAME) : new File(context.getCacheDir(), "share/" + sub);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Asks the media scanner to index the file at path.
     */
    public static void scanFile(Context context, String path) {
        // With no MIME types and no callback, the scan runs in the background and its result is
        // not reported.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Scales bitmap to width x height; null when a side is not positive.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null || width <= 0 || height <= 0) {
            return null;
        }
        // A filter value of true smooths the result with bilinear filtering when scaling.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Scales bitmap to width, keeping its aspect ratio.
     */
    public static Bitmap resizeToWidth(Bitmap bitmap, int width) {
        if (bitmap == null || bitmap.getWidth() <= 0) {
            return null;
        }
        // Computed in float so the ratio is not truncated: a 1000x1500 bitmap at width 400 gives
        // round(1500*400/1000) = 600. A width of 0 or less ends in null from scaleBitmap.
        int height = Math.round((float) bitmap.getHeight() * width / bitmap.getWidth());
        return scaleBitmap(bitmap, width, height);
    }
}
