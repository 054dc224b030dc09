/*
 * Shows the pages of one scanned-document folder in a two-column grid and lets the user add pages
 * from the camera or gallery, open a page for editing, rename the folder, and export the pages as
 * one PDF or as separate JPEGs, either to share or to save in public storage. init reads the
 * folder model from the launching intent. getData then lists the folder off the main thread into
 * fileModelArrayList, which the grid adapter displays. A new page goes through a crop screen whose
 * bitmap is read from a static field, written into the folder by getFile, and followed by a
 * reload. Export runs savePdfDialog, then saveDoc, then either generatePdf or saveImageDocument,
 * which share the static quality, progress dialog, document, path and uri fields.
 */
package com.lanletec.smartdocscanner.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.adapter.FileGridAdapter;
import com.lanletec.smartdocscanner.databinding.ActivitImagePdfBinding;
import com.lanletec.smartdocscanner.databinding.ConfirmationDialogBinding;
import com.lanletec.smartdocscanner.databinding.SaveDocDialogBinding;
import com.lanletec.smartdocscanner.model.FileModel;
import com.lanletec.smartdocscanner.utility.AppConstant;
import com.lanletec.smartdocscanner.utility.AppPref;
import com.lanletec.smartdocscanner.utility.Constants;
import com.lanletec.smartdocscanner.utility.ProgressDialogBox;
import com.lanletec.smartdocscanner.utility.ScaleImageMatrix;
import com.lanletec.smartdocscanner.utility.adBackScreenListener;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ImagePdfActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    ActivitImagePdfBinding binding;
    FileGridAdapter fileGridAdapter;
    FileModel fileModel;
    /**
     * Index of this folder in the caller's list, read from the "POSITION" extra and sent back
     * unchanged by goBack.
     */
    int pos;
    ArrayList<FileModel> fileModelArrayList = new ArrayList<>();
    /**
     * Absolute path of the folder whose pages are shown. New page files are written here, and a
     * successful rename replaces it.
     */
    String root;
    /**
     * When true, goBack shows the back-pressed ad first. It is set to true again each time the
     * page edit screen returns.
     */
    boolean adShow = true;
    /**
     * Set to this activity in setBinding. Being static, it is shared by every instance.
     */
    static Activity mainContext;
    Context mcontext;
    /**
     * Progress dialog shared by the static export methods: saveDoc creates it, and the export's
     * completion path dismisses it.
     */
    static ProgressDialogBox pDialog;
    /**
     * PDF being built by generatePdf; it is created and closed within one export run.
     */
    static PDDocument pdfBox;
    /**
     * Set when a page was removed; together with isUpdate it decides whether goBack adds result
     * extras.
     */
    boolean isDelete = false;
    boolean isUpdate = false;
    /**
     * File the camera app is asked to write into. It is kept in a field because the camera result
     * arrives in a later callback.
     */
    String mCurrentPhotoPath;
    /**
     * JPEG quality on the 0..1 scale that JPEGFactory uses for PDF pages; the quality sheet
     * overwrites it.
     */
    static float quality = 0.75f;

    /**
     * Target folder of the last PDF export. generatePdf sets it, and its subscriber reads it again
     * to build the shared file's URI.
     */
    static String path = "";
    /**
     * MediaStore entry of the last PDF written through the Android 10+ download branch.
     */
    static Uri uri;


    @Override
    public void setBinding() {
        // The layout must be bound here, before init and setToolbar use binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activit_image_pdf);
        mainContext = this;
        mcontext = this;
        // Back presses go through goBack so the result extras are set before finishing.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });

    }

    @Override
    public void init() {
        // A missing extra gives position 0.
        pos = getIntent().getIntExtra("POSITION", 0);
        // The launching intent must carry this model; root and the toolbar title both come from
        // it.
        fileModel = getIntent().getParcelableExtra("FILE_MODEL");
        root = fileModel.getPath();

        binding.fileList.setLayoutManager(new GridLayoutManager(this, 2));

        // Tapping a page opens it in ImageEditActivity. The returned extras say whether that page
        // was deleted or changed.
        fileGridAdapter = new FileGridAdapter(fileModelArrayList, this, new FileGridAdapter.OnFolderClick() {
            @Override
            public void onClick(FileModel page) {
                activityLauncher.launch(new Intent(ImagePdfActivity.this, ImageEditActivity.class).putExtra("FILE_MODEL", page), result -> {
                    adShow = true;
                    Intent data = result.getData();
                    if (data != null) {

                        // These locals shadow the fields of the same name, so the fields are set
                        // through ImagePdfActivity.this.
                        boolean isDelete = data.getBooleanExtra("IS_DELETE", false);
                        boolean isUpdate = data.getBooleanExtra("IS_UPDATE", false);

                        FileModel fileModel = data.getParcelableExtra("FILE_MODEL");

                        if (isDelete) {
                            // List.remove drops the first entry equal to the returned model by
                            // FileModel.equals; with no equal entry the list is unchanged.
                            fileModelArrayList.remove(fileModel);
                            ImagePdfActivity.this.isDelete = true;
                            // Deleting the last page closes this screen, with the deletion flag in
                            // the result.
                            if (fileModelArrayList.size() == 0) {
                                ImagePdfActivity.this.isDelete = true;
                                goBack();
                            } else {
                                // Otherwise the first remaining page becomes the cover path, on
                                // both the returned model and this folder's model.
                                fileModel.setFirstFilePath(fileModelArrayList.get(0).getPath());
                                ImagePdfActivity.this.fileModel.setFirstFilePath(fileModelArrayList.get(0).getPath());
                            }
                            fileGridAdapter.notifyDataSetChanged();
                        }

                        if (isUpdate) {
                            ImagePdfActivity.this.isUpdate = true;
                            // Only the returned page model gets the new cover path here; the
                            // folder model is left as it is.
                            fileModel.setFirstFilePath(fileModelArrayList.get(0).getPath());
                            fileGridAdapter.notifyDataSetChanged();
                        }

                    }
                });
            }

            @Override
            public void onAddNew() {
                // The add tile follows the same permission-then-camera path as the camera button.
                methodRequiresCameraPermission();
            }
        });
        binding.fileList.setAdapter(fileGridAdapter);

        getData(root);
    }


    /**
     * Lists the folder into a new list on the io scheduler. The grid's list is replaced and the
     * grid refreshed only on the main thread.
     */
    private void getData(String root) {
        // The subscription joins the shared disposable so onDestroy can cancel it.
        disposable.add(Observable.fromCallable(() -> {
                    ArrayList<FileModel> pages = new ArrayList<>();
                    File mainPath = new File(root);
                    if (mainPath.exists()) {
                        // A missing folder yields an empty list, which clears the grid in the
                        // subscriber.
                        getFiles(mainPath, pages);
                    }
                    return pages;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(pages -> {
                    fileModelArrayList.clear();
                    fileModelArrayList.addAll(pages);
                    fileGridAdapter.notifyDataSetChanged();
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending listing and export callbacks held in this container, so they
        // no longer touch the adapter after the screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Adds one entry per direct child, with no recursion, sorted by name: pages are named by the
     * time they were made, so this is page order. An unreadable folder makes listFiles return
     * null, which leaves the list empty.
     */
    private void getFiles(File mainPath, ArrayList<FileModel> pages) {
        File[] files = mainPath.listFiles();
        if (files != null && files.length > 0) {
            // File.compareTo orders by path name. Page names share a parent and have equal-length
            // millisecond stamps, so "1700000000000.jpg" sorts before "1700000000500.jpg".
            Arrays.sort(files);
            for (File file : files) {


                // Subfolders are listed too, with isDirectory recorded on the model.
                FileModel fileModel = new FileModel(file.getAbsolutePath(), file.getName(), file.isDirectory(), file.lastModified());
                pages.add(fileModel);
            }
        }
    }

    @Override
    public void setToolbar() {
        setToolbarBack(true);
        setToolbarTitle(fileModel.getName());
    }

    @Override
    public boolean onSupportNavigateUp() {
        goBack();
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gallery:
                // Opens an image picker. The picked URI is passed on to the crop screen rather
                // than saved directly.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activityLauncher.launch(intent, result -> {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            Uri uri = data.getData();
                            try {
                                // The crop screen gets the image URI as a string. Its output
                                // bitmap is read from ScannerConstants.selectedImageBitmap, not
                                // from the result intent.
                                activityLauncher.launch(new Intent(this, ImageCropActivity.class).putExtra("URI_TAG", uri.toString()), cropResult -> {
                                    if (cropResult.getResultCode() == RESULT_OK) {
                                        if (ScannerConstants.selectedImageBitmap != null) {
                                            File bitmapFile = getFile(ScannerConstants.selectedImageBitmap);
                                            if (bitmapFile != null) {
                                                // The page is appended for immediate display, then
                                                // getData reloads the folder, and the reload
                                                // replaces the list in name order.
                                                fileModelArrayList.add(new FileModel(bitmapFile.getAbsolutePath(), bitmapFile.getName(), bitmapFile.isDirectory(), bitmapFile.lastModified()));
                                                fileGridAdapter.notifyDataSetChanged();
                                                getData(root);
                                            }
                                        } else {
                                            // The crop screen finished OK but left no bitmap.
                                            Toast.makeText(this, "Not OK", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case R.id.camera:
                methodRequiresCameraPermission();
                break;

            case R.id.share:

                // The share name is the folder name without its extension: "Scan.old" becomes
                // "Scan", and "Receipts" stays "Receipts".
                String shareName = null;
                try {
                    shareName = FilenameUtils.removeExtension(fileModel.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    shareName = fileModel.getName();
                }
                // Passing false for isDownload makes the export end in the share dialog instead of
                // a saved notice.
                savePdfDialog(this, fileModelArrayList, false, shareName, fileModel.isFolder());

                break;
            case R.id.rename:
                AppConstant.changeGroupName(this, getString(R.string.change_group_name), fileModel.getName(), new AppConstant.OnRenameClick() {
                    @Override
                    public void onRename(String value) {
                        File oldfile = new File(fileModel.getPath());
                        // The new folder keeps the same parent. When renameTo returns false,
                        // nothing below runs and the model keeps its old name and path.
                        File newfile = new File(oldfile.getParent(), value);
                        if (oldfile.renameTo(newfile)) {
                            fileModel.setName(value);
                            fileModel.setPath(newfile.getAbsolutePath());
                            // The cover path is rebuilt from the new folder path and the first
                            // page's name; get(0) needs at least one listed page.
                            fileModel.setFirstFilePath(fileModel.getPath() + "/" + fileModelArrayList.get(0).getName());
                            isUpdate = true;
                            setToolbarTitle(fileModel.getName());
                            // root moves to the new folder so later page files and reloads go
                            // there.
                            root = fileModel.getPath();

                            // Each entry now points to its file inside the renamed folder.
                            for (int i = 0; i < fileModelArrayList.size(); i++) {
                                // Each page path is rebuilt from the new folder path and the
                                // page's unchanged file name.
                                fileModelArrayList.get(i).setPath(fileModel.getPath() + "/" + fileModelArrayList.get(i).getName());
                                fileModelArrayList.get(i).setFirstFilePath(fileModel.getFirstFilePath());
                            }


                        }
                    }
                });

                break;
            case R.id.download:
                String name = null;
                try {
                    // Same naming rule as sharing: the folder name without its extension.
                    name = FilenameUtils.removeExtension(fileModel.getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    name = fileModel.getName();
                }
                // Passing true for isDownload makes the export save to public storage and end with
                // a toast instead of the share dialog.
                methodRequiresStoragePermission(this, fileModelArrayList, name, fileModel.isFolder());

                break;


        }
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Nothing happens when no installed app can handle the capture intent.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                // If the file cannot be created, photoFile stays null and the camera is not
                // launched.
                photoFile = ImageEditActivity.createImageFile(ImagePdfActivity.this);
                mCurrentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception ex) {
                Log.i("Main", "IOException");
            }

            if (photoFile != null) {
                // A builder with no options installs a VM policy with no checks enabled, replacing
                // the current one.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // The authority string must match the FileProvider declared for the app; the
                // content URI lets the camera app write into the app's file.
                Uri photoUri = FileProvider.getUriForFile(this, "com.lanletec.smartdocscanner.provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                activityLauncher.launch(takePictureIntent, result -> {
                    int resultCode = result.getResultCode();
                    if (resultCode == RESULT_OK) {
                        try {
                            // The captured photo is handed to the crop screen as a file URI built
                            // from mCurrentPhotoPath.
                            activityLauncher.launch(new Intent(this, ImageCropActivity.class).putExtra("URI_TAG", Uri.fromFile(new File(mCurrentPhotoPath)).toString()), cropResult -> {
                                if (cropResult.getResultCode() == RESULT_OK) {
                                    if (ScannerConstants.selectedImageBitmap != null) {
                                        // From here on the camera path matches the gallery path:
                                        // write the cropped bitmap, append it, then reload the
                                        // folder.
                                        File bitmapFile = getFile(ScannerConstants.selectedImageBitmap);
                                        if (bitmapFile != null) {
                                            fileModelArrayList.add(new FileModel(bitmapFile.getAbsolutePath(), bitmapFile.getName(), bitmapFile.isDirectory(), bitmapFile.lastModified()));
                                            fileGridAdapter.notifyDataSetChanged();
                                            getData(root);
                                        }
                                    } else {
                                        Toast.makeText(this, "Not OK", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                        } catch (Exception e) {

                        }

                    }
                });

            }
        }
    }

    /**
     * EasyPermissions calls this method again once RC_CAMERA is granted, so the camera opens
     * without a second tap.
     */
    @AfterPermissionGranted(MainActivity.RC_CAMERA)
    private void methodRequiresCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), MainActivity.RC_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions run the callbacks below and the annotated
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only on permanent denial; an ordinary denial does nothing
        // further.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }


    /**
     * Shows the export sheet, where the user picks PDF or images and a quality, and Save passes
     * those choices to saveDoc. isDownload chooses saving to public storage over sharing, and s is
     * the base file name.
     */
    public static void savePdfDialog(Context context, ArrayList<FileModel> fileData, boolean isDownload, String s, boolean folder) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
        SaveDocDialogBinding binding = SaveDocDialogBinding.inflate(LayoutInflater.from(context));
        bottomSheetDialog.setContentView(binding.getRoot());
        bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            // The sheet opens fully expanded so every option is visible without dragging.
            BottomSheetBehavior.from(sheetDialog.findViewById(R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        // A one-element array lets the click lambda change the PDF/image choice, because captured
        // locals must be effectively final.
        boolean[] isPDf = {true};
        // PDF is preselected each time the sheet opens.
        binding.pdf.setSelected(true);
        binding.image.setSelected(false);


        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Two scales are kept. The static quality (0..1) drives PDF page encoding, and the
                // stored percentage (50/70/85/97) drives bitmap downscaling and image JPEG
                // compression. The listener is set before the stored choice is ticked, so opening
                // the sheet loads the static value from the stored setting.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.low:
                        quality = 0.65f;
                        AppPref.setQuality(context, Constants.LOW);
                        break;
                    case R.id.medium:
                        quality = 0.75f;
                        AppPref.setQuality(context, Constants.MEDIUM);
                        break;
                    case R.id.regular:
                        quality = 0.9f;
                        AppPref.setQuality(context, Constants.REGULAR);
                        break;
                    case R.id.maximum:
                        quality = 0.97f;
                        AppPref.setQuality(context, Constants.STANDARD);
                        break;
                }
            }
        });

        //image qualty
        // Only the four stored values check a button; any other value leaves the group unchecked.
        switch (AppPref.getQuality(context)) {
            case Constants.LOW:
                binding.low.setChecked(true);
                break;
            case Constants.MEDIUM:
                binding.medium.setChecked(true);
                break;
            case Constants.REGULAR:
                binding.regular.setChecked(true);
                break;
            case Constants.STANDARD:
                binding.maximum.setChecked(true);
                break;
            default:
                break;
        }

        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.save:
                    // saveDoc returns at once because the work runs on another thread, so the
                    // sheet closes while the progress dialog shows.
                    saveDoc(context, fileData, isPDf[0], isDownload, s, folder);
                    bottomSheetDialog.dismiss();
                    break;

                case R.id.pdf:
                    isPDf[0] = true;
                    binding.pdf.setSelected(true);
                    binding.image.setSelected(false);
                    break;

                case R.id.image:
                    isPDf[0] = false;
                    binding.pdf.setSelected(false);
                    binding.image.setSelected(true);
                    break;
            }
        };

        binding.save.setOnClickListener(onClickListener);
        binding.pdf.setOnClickListener(onClickListener);
        binding.image.setOnClickListener(onClickListener);


        bottomSheetDialog.show();


    }


    /**
     * The progress dialog is shown on the calling thread and the work runs on a new thread. The
     * context must be an Activity because of the casts. The PDF branch dismisses the dialog in
     * generatePdf's subscriber, and the image branch dismisses it here.
     */
    private static void saveDoc(Context context, ArrayList<FileModel> fileData, boolean isPdf, boolean isDownload, String saveName, boolean folder) {

        pDialog = new ProgressDialogBox(context);
        pDialog.showDialog();

        new Thread(() -> {
            if (isPdf) {
                generatePdf(context, saveName, isDownload, fileData);
            } else {
                ArrayList<Uri> uris = saveImageDocument(context, fileData, isDownload, saveName, folder);
                if (pDialog == null) return;
                ((Activity) context).runOnUiThread(() -> {
                    pDialog.dismissDialog();
                    if (!isDownload) {
                        // A null single URI sends shareConfirmation to its multi-image branch.
                        shareConfirmation(context, null, uris);

                    } else {
                        Toast.makeText(context, "Saved into Download/DocScanner Directory!", Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }).start();

    }

    /**
     * Asks whether to share. OK sends one URI with ACTION_SEND or a list with
     * ACTION_SEND_MULTIPLE, and both buttons close the dialog.
     */
    private static void shareConfirmation(Context context, Uri finalUri, ArrayList<Uri> finalUris) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        ConfirmationDialogBinding binding = ConfirmationDialogBinding.inflate(LayoutInflater.from(context));
        alertDialogBuilder.setView(binding.getRoot());
        binding.message.setText("Do you want to share?");

        Dialog dialog = alertDialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        View.OnClickListener onClickListener = view -> {
            switch (view.getId()) {
                case R.id.ok:
                    // A single URI takes precedence over the list.
                    if (finalUri != null) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // The grant flags let the receiving app open the FileProvider URI.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.setType("*/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, finalUri);
                        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share)));
                    } else if (finalUris.size() > 0) {
                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setType("image/*");
                        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, finalUris);
                        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_image)));
                    }
                    break;

            }
            dialog.dismiss();
        };
        binding.cancel.setOnClickListener(onClickListener);
        binding.ok.setOnClickListener(onClickListener);

    }

    /**
     * From Android 10 on, saving goes through MediaStore and the sheet opens without asking for
     * storage permission. Earlier versions need WRITE_EXTERNAL_STORAGE and request it under
     * RC_STORAGE, which requires context to be an Activity.
     */
    public static void methodRequiresStoragePermission(Context context, ArrayList<FileModel> fileData, String name, boolean folder) {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savePdfDialog(context, fileData, true, name, folder);

        } else {
            if (EasyPermissions.hasPermissions(context, perms)) {
                savePdfDialog(context, fileData, true, name, folder);


            } else {
                EasyPermissions.requestPermissions((Activity) context, context.getString(R.string.storage_rationale), MainActivity.RC_STORAGE, perms);
            }
        }

    }


    /**
     * Shrinks a page in two steps: cap the width at 1080 pixels, then scale both sides by the
     * stored quality as a percentage. With a stored value of 85, a width of 1080 becomes
     * (int)(1080 * 0.85) = 918.
     */
    private static Bitmap createBitmap(String path, Context context) {
        Bitmap final_bmp, bmp, bmp_res;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inScaled off, the bitmap keeps the file's pixel size instead of being scaled for
        // screen density.
        options.inScaled = false;
        bmp = BitmapFactory.decodeFile(path, options);
        if (bmp != null) {
            int width = bmp.getWidth();
            bmp_res = AppConstant.resizeToWidth(bmp, width > 1080 ? 1080 : width);
            int q = AppPref.getQuality(context);
            // A stored 100 is treated as 98, so the second step shrinks slightly even at the top
            // setting.
            double i = q == 100 ? 98 : q;

            if (bmp_res != null) {
                final_bmp = AppConstant.scaleBitmap(bmp_res, (int) (bmp_res.getWidth() * (i / 100)), (int) (bmp_res.getHeight() * (i / 100)));
                if (final_bmp != null) {
                    // If either step returns null, the original full decode is returned.
                    bmp = final_bmp;
                }
            }
        }

        return bmp;

    }

    /**
     * Writes one JPEG per page, named base_index_unique.jpg, for example "Scan_0_<unique>.jpg",
     * and returns their URIs for the share dialog. Pages that fail to decode are skipped but still
     * use up their index, so names can have gaps.
     */
    private static ArrayList<Uri> saveImageDocument(Context context, ArrayList<FileModel> fileData, boolean isDownload, String fileName, boolean folder) {
        ArrayList<Uri> finalUris = new ArrayList<>();

        for (int i = 0; i < fileData.size(); i++) {
            Bitmap bmp = createBitmap(fileData.get(i).getPath(), context);
            if (bmp != null) {
                File pictureFile = null;
                String savingPath = AppConstant.getPublicImageRootPath(context, isDownload);
                String imageName = fileName + "_" + i + "_" + AppConstant.getUniqueNumber() + ".jpg";

                // Only Android 10+ downloads go through MediaStore. Sharing, and every export on
                // older versions, writes a plain file under savingPath.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isDownload) {
                    try {
                        Uri imageUri = saveBitmap28Above(context, bmp, imageName, savingPath);
                        finalUris.add(imageUri);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    pictureFile = new File(savingPath, imageName);
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(pictureFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // A file that cannot be opened skips the page before any URI is recorded
                        // for it.
                        continue;
                    }
                    Uri uri = FileProvider.getUriForFile(context, "com.lanletec.smartdocscanner.provider", pictureFile);
                    finalUris.add(uri);
                    AppConstant.scanFile(context, pictureFile.getAbsolutePath());
                    // Image exports use the stored percentage directly as JPEG quality, unlike PDF
                    // pages, which use the static 0..1 value.
                    bmp.compress(Bitmap.CompressFormat.JPEG, AppPref.getQuality(context), fos);
                    bmp.recycle();
                    IOUtils.closeQuietly(fos);
                }
            }
        }
        return finalUris;
    }


    /**
     * Decodes at full size. It returns null for a missing file, and BitmapFactory returns null for
     * an undecodable one.
     */
    private static Bitmap getBitmapFromFile(String filePath) {
        File imgFile = new File(filePath);
        if (imgFile.exists()) {
            return BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        }
        return null;
    }


    /**
     * Builds one A4 page per decodable image on the io scheduler, saves the document, and reports
     * on the main thread. The subscriber gets false when saving fails.
     */
    public static void generatePdf(Context context, String name, boolean isDownload, ArrayList<FileModel> fileData) {
        CompositeDisposable disposable = new CompositeDisposable();

        disposable.add(Observable.fromCallable(() -> {

                    // Kept in the static path field because the subscriber rebuilds the shared
                    // file's location from it.
                    path = AppConstant.getPublicPDFRootPath(context, isDownload);

                    pdfBox = new PDDocument();

                    PDPage page;
                    PDRectangle rect;
                    PDPageContentStream contentStream = null;
                    PDImageXObject pdImage;
                    ScaleImageMatrix matrix;
                    Bitmap bitmap;
                    int pageHeight;
                    int pageWidth;
                    float y;
                    float x;
                    for (int i = 0; i < fileData.size(); i++) {
                        try {
                            // An unreadable page is skipped. Exceptions inside one page are
                            // caught, so the remaining pages are still added.
                            bitmap = getBitmapFromFile(fileData.get(i).getPath());

                            if (bitmap != null) {
                                // The page is A4 portrait: 595.28 x 841.89 pt, cast to 595 x 841.
                                pageWidth = (int) PDRectangle.A4.getWidth();
                                pageHeight = (int) PDRectangle.A4.getHeight();
                                rect = new PDRectangle(pageWidth, pageHeight);
                                page = new PDPage(rect);
                                pdfBox.addPage(page);
                                // Each page image is re-encoded as JPEG with the static quality
                                // picked in the sheet.
                                pdImage = JPEGFactory.createFromImage(pdfBox, bitmap, quality);
                                contentStream = new PDPageContentStream(pdfBox, page);

                                matrix = new ScaleImageMatrix(pdImage.getWidth(), pdImage.getHeight());
                                matrix.scaleToFit(pageWidth, pageHeight);

                                // Center the scaled image on the page
                                y = (pageHeight - matrix.getScaledHeight()) / 2;
                                // The casts in drawImage truncate the offsets: a scaled height of
                                // 446 on the 841-pt page puts the image at y 197.
                                x = (pageWidth - matrix.getScaledWidth()) / 2;

                                try {
                                    contentStream.drawImage(pdImage, (int) x, (int) y, matrix.getScaledWidth(), matrix.getScaledHeight());
                                    // Each page's stream is closed right after drawing; the close
                                    // after the loop acts on the last page's stream.
                                    contentStream.close();
                                } catch (Exception e) {
                                }

                            }
                        } catch (Exception e) {
                        }
                    }
                    try {
                        if (contentStream != null) {
                            contentStream.close();
                        }
                        // Android 10+ downloads create a MediaStore entry and write through a "rw"
                        // stream on it; every other case writes path/name.pdf directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && isDownload) {
                            uri = savePDF28Above(context, name, path);
                            pdfBox.save(context.getContentResolver().openOutputStream(uri, "rw"));
                        } else {
                            pdfBox.save(path + "/" + name + ".pdf");
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        // Returning false routes the subscriber to the failure toast instead of
                        // sharing.
                        return false;
                    } finally {
                        try {
                            // The document is closed whether or not saving succeeded.
                            pdfBox.close();
                        } catch (IOException ignored) {
                        }
                    }
                    return true;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> {
                    if (pDialog == null) return;
                    pDialog.dismissDialog();
                    // A PDF that could not be written is neither reported saved nor shared.
                    if (!saved) {
                        Toast.makeText(context, "Not OK", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (!isDownload) {
                        // The shared URI points to path/name.pdf, the file the non-download branch
                        // wrote.
                        shareConfirmation(context, FileProvider.getUriForFile(context, "com.lanletec.smartdocscanner.provider", new File(path + "/" + name + ".pdf")), new ArrayList<>());
                    } else {
                        Toast.makeText(context, "Saved into Download/DocScanner Directory!", Toast.LENGTH_SHORT).show();
                    }
                }));


    }

    /**
     * Picks a power-of-two sample size by halving both sides while both halves stay at least 512.
     * For 4000x3000: 2000x1500 gives size 2, 1000x750 gives size 4, then 500 < 512 stops, so the
     * decode is about 1000x750.
     */
    private static Bitmap getSampledBitmap(String path, Context context) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the image size without allocating pixels.
        options.inJustDecodeBounds = true;
        FileInputStream input = new FileInputStream(new File(path));
        BitmapFactory.decodeStream(input, null, options);
        int inSampleSize = 1;
        while (true) {
            int i = options.outWidth / 2;

            if (i >= 512) {
                options.outWidth = i;
                if ((options.outHeight / 2) < 512) {
                    break;
                }
                options.outHeight /= 2;
                inSampleSize *= 2;
            } else {
                break;
            }
        }
        // New options turn bounds-only decoding off, so only the sample size applies.
        options = new BitmapFactory.Options();
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(path, options);
    }


    /**
     * Saves a cropped bitmap into root as a quality-100 JPEG named by the current time in
     * milliseconds, so the page sorts last in getFiles. Any failure returns null, and the caller
     * then adds nothing.
     */
    public File getFile(Bitmap bitmap) {
        File pictureFile = null;
        try {
            Log.i("getFile", "getFile: " + root);
            String fileName = "" + System.currentTimeMillis();
            pictureFile = new File(root, fileName + ".jpg");
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(pictureFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.close();
            return pictureFile;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void goBack() {
        // Results go back on the launching intent itself, so its original extras travel with the
        // new ones.
        Intent intent = getIntent();
        if (adShow) {
            MainActivity.BackPressedAd(this, new adBackScreenListener() {
                @Override
                public void BackScreen() {
                    // The ad's callback adds the result extras only when a page was deleted or the
                    // folder changed.
                    if (isUpdate || isDelete) {
                        intent.putExtra("IS_DELETE", isDelete);
                        intent.putExtra("IS_UPDATE", isUpdate);
                        intent.putExtra("POSITION", pos);
                        intent.putExtra("FILE_MODEL", fileModel);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        } else {
            // Without the ad, the same four extras are added under the same condition.
            if (isUpdate || isDelete) {
                intent.putExtra("IS_DELETE", isDelete);
                intent.putExtra("IS_UPDATE", isUpdate);
                intent.putExtra("POSITION", pos);
                intent.putExtra("FILE_MODEL", fileModel);
            }
        }

        // These two calls run in both branches right after the branch above returns.
        setResult(Activity.RESULT_OK, intent);
        finish();

    }


    /**
     * Creates a MediaStore Files entry with the PDF MIME type under RELATIVE_PATH and returns its
     * URI. The stream opened here only checks that the entry can be written; the caller writes the
     * PDF bytes.
     */
    private static Uri savePDF28Above(Context context, String filename, String path) throws IOException {
        Uri imageUri = null;
        OutputStream fos = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");


            // Here path is relative to the shared storage root, as RELATIVE_PATH expects.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
            ContentResolver contentResolver = context.getContentResolver();
            imageUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            Log.e("Custom11", imageUri + "");

            if (imageUri == null) {
                throw new IOException("Failed to create new MediaStore record.");
            }
            fos = contentResolver.openOutputStream(imageUri);

            if (fos == null) {
                throw new IOException("Failed to get output stream.");
            }
        } catch (IOException e) {
            if (imageUri != null) {
                // A failed step removes the half-made entry before the IOException is rethrown.
                context.getContentResolver().delete(imageUri, null, null);
            }
            throw e;
        } finally {
            if (fos != null)
                fos.close();
        }
        return imageUri;
    }

    /**
     * Inserts an entry in the Downloads collection and compresses the bitmap into it at the stored
     * quality. A false return from compress counts as a failure, which deletes the entry and
     * rethrows.
     */
    private static Uri saveBitmap28Above(Context context, Bitmap bitmap, String filename, String path) throws IOException {
        Uri imageUri = null;
        OutputStream fos = null;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, path);
            ContentResolver contentResolver = context.getContentResolver();
            imageUri = contentResolver.insert(MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL), contentValues);
            if (imageUri == null)
                throw new IOException("Failed to create new MediaStore record.");
            fos = contentResolver.openOutputStream(imageUri);
            if (fos == null)
                throw new IOException("Failed to get output stream.");
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, AppPref.getQuality(context), fos)) {
                throw new IOException("Failed to save bitmap.");
            }
        } catch (IOException e) {
            if (imageUri != null) {
                context.getContentResolver().delete(imageUri, null, null);
            }
            throw e;
        } finally {
            if (fos != null) {
                // The bitmap is recycled only when a stream was opened; after an earlier failure
                // the caller's bitmap is left as it is.
                bitmap.recycle();
                fos.close();
            }
        }
        return imageUri;
    }
}
