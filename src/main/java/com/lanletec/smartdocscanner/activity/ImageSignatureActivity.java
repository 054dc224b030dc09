/*
 * Lets the user place stickers over a document image and then flatten them into a single bitmap.
 * Stickers can be a chosen date, custom text, check marks, a hand-drawn signature or an image
 * picked from the gallery. The image at the path passed in the intent is shown with Glide, and a
 * sticker layer is sized to match it once drawn; the dialogs below add stickers to that layer.
 * Saving draws the layer, scaled to the source image's pixel size, over the source image, puts the
 * result in ScannerConstants.selectedImageBitmap and finishes with RESULT_OK. The drawn signature
 * is stored in the app's files directory and preloaded the next time the signature dialog opens.
 */
package com.lanletec.smartdocscanner.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.databinding.ActivitImageSignatureBinding;
import com.lanletec.smartdocscanner.databinding.AddSignatureDialogBinding;
import com.lanletec.smartdocscanner.databinding.AddTextDialogBinding;
import com.lanletec.smartdocscanner.databinding.CheckOptionDialogBinding;
import com.lanletec.smartdocscanner.databinding.ConfirmationDialogBinding;
import com.lanletec.smartdocscanner.utility.CaptureSignatureView;
import com.lanletec.smartdocscanner.utility.OnSignatureAdd;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.PathSticker;
import com.xiaopo.flying.sticker.TextSticker;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Calendar;

import org.apache.commons.io.IOUtils;

public class ImageSignatureActivity extends BaseActivity {

    ActivitImageSignatureBinding binding;

    /**
     * Filled with today's date each time datePicker runs, only to seed the dialog; they carry
     * nothing between calls.
     */
    int mYear;
    int mMonth;
    int mDay;

    /**
     * File path of the source image from the "URI_TAG" extra; init loads it for display, and save
     * reads it again as a filesystem path to get full-resolution pixels.
     */
    String path = "";

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(ImageSignatureActivity.this, R.layout.activit_image_signature);

        // The callback is created enabled, so a system back press always goes to the confirmation
        // dialog instead of closing the screen directly.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });
    }

    @Override
    public void init() {

        path = getIntent().getStringExtra("URI_TAG");
        // Disk and memory caching are both off, so each load reads the file at path instead of a
        // cached copy.
        Glide.with(ImageSignatureActivity.this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false leaves failure handling to Glide; the sticker layer is then not
                // resized.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Match the sticker layer to the displayed image size once it is laid out
                binding.photoView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The listener removes itself first, so the resize runs only on the first
                        // draw after the image is set and not on every later frame.
                        binding.photoView.getViewTreeObserver().removeOnPreDrawListener(this);
                        Log.i("Tagoooo", "Height: " + binding.photoView.getMeasuredHeight() + " Width: " + binding.photoView.getMeasuredWidth());
                        Log.i("Tagoooo", "Height: " + binding.photoView.getHeight() + " Width: " + binding.photoView.getWidth());
                        // The sticker layer takes the photo view's current size, centered. save
                        // later stretches this layer to the source image size, so this size sets
                        // the scale between screen and image coordinates.
                        binding.stickerView.setLayoutParams(new FrameLayout.LayoutParams(binding.photoView.getWidth(), binding.photoView.getHeight(), Gravity.CENTER));
                        // Returning true lets the pending draw go ahead.
                        return true;
                    }
                });

                // Returning false lets Glide put the drawable into photoView itself.
                return false;
            }
        }).into(binding.photoView);

    }

    @Override
    public void setToolbar() {
        setToolbarBack(true);
        setToolbarTitle("Signature");
    }

    @Override
    public void onClick(View view) {
        // Dispatches toolbar clicks by view id; any other id is ignored.
        switch (view.getId()) {
            case R.id.datePicker:
                datePicker();
                break;
            case R.id.checkOption:
                checkOptionDialog();
                break;
            case R.id.text:
                addTextDialog();
                break;
            case R.id.signature:
                addSignatureDialog(ImageSignatureActivity.this, new OnSignatureAdd() {
                    @Override
                    public void onSignature(Bitmap bitmap) {
                        addPathSticker(bitmap);
                    }
                });
                break;
            case R.id.imageSticker:
                // Gallery picker; the chosen image arrives in the launcher callback and becomes a
                // sticker.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activityLauncher.launch(intent, result -> {
                    Intent data = result.getData();
                    // Only a successful pick that returned data is used; a cancelled pick adds
                    // nothing.
                    if (result.getResultCode() == RESULT_OK && data != null) {
                        Uri selectedImage = data.getData();
                        try {
                            InputStream stream = null;
                            try {
                                // If the uri cannot be opened, the error is logged and stream
                                // stays null; the outer catch logs any exception raised while
                                // decoding or adding the sticker.
                                stream = getContentResolver().openInputStream(
                                        selectedImage);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                            Bitmap b = BitmapFactory.decodeStream(stream);
                            IOUtils.closeQuietly(stream);
                            addPathSticker(b);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Flattens the stickers onto the full-size image. The source file is decoded again, the
     * sticker layer is rendered and scaled to the decoded size, and both are drawn onto a new
     * bitmap at the origin.
     */
    private void save() {
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(Uri.fromFile(new File(path)));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Bitmap b = BitmapFactory.decodeStream(inputStream);
        IOUtils.closeQuietly(inputStream);

        // Each axis is scaled on its own without filtering. For example, a 540x720 layer over a
        // 1080x1440 image is doubled both ways, so a sticker at screen point (100, 50) lands at
        // (200, 100).
        Bitmap newSignatureBitmap = Bitmap.createScaledBitmap(binding.stickerView.createBitmap(), b.getWidth(), b.getHeight(), false);

        // The output has the source's size and pixel config, so it can replace the source image
        // directly.
        Bitmap newBitmap = Bitmap.createBitmap(b.getWidth(), b.getHeight(), b.getConfig());

        Canvas canvas = new Canvas(newBitmap);
        // Base image first, stickers second, so the stickers end up on top.
        canvas.drawBitmap(b, new Matrix(), null);
        canvas.drawBitmap(newSignatureBitmap, new Matrix(), null);

        // The result goes back to the caller through this static field, not through an intent
        // extra; setResult only signals success.
        ScannerConstants.selectedImageBitmap = newBitmap;

        setResult(RESULT_OK);
        finish();
    }

    private void datePicker() {

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // Seeds the picker with today's date.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // Formatted as day/month/year. DatePicker months are zero-based, so March
                        // arrives as 2 and is printed as 3.
                        String text = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;
                        addTextSticker(text, Color.BLACK);

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Date stickers call this with black; the text dialog passes its chosen color.
     */
    private void addTextSticker(String text, int color) {
        TextSticker sticker = new TextSticker(this);
        sticker.setText(text);
        sticker.resizeText();
        sticker.setTextColor(color);
        sticker.setVisible(true);
        binding.stickerView.addSticker(sticker);
    }

    private void addPathSticker(Bitmap bitmap) {
        PathSticker sticker = new PathSticker(bitmap);
        sticker.setVisible(true);
        binding.stickerView.addSticker(sticker);
    }

    private void addDrawableSticker(Drawable drawable) {
        DrawableSticker sticker = new DrawableSticker(drawable);
        sticker.setVisible(true);
        // SRC_IN tints every visible pixel black and keeps the drawable's alpha, so each mark
        // shows as a black shape on the page.
        drawable.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
        binding.stickerView.addSticker(sticker);
    }

    private void checkOptionDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ImageSignatureActivity.this);
        CheckOptionDialogBinding dialogBinding = CheckOptionDialogBinding.inflate(LayoutInflater.from(ImageSignatureActivity.this));
        dialogBuilder.setView(dialogBinding.getRoot());
        Dialog dialog = dialogBuilder.create();
        // A transparent window background lets the dialog layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel button matches no case, so it only closes the dialog; each option
                // adds its drawable and then closes it.
                switch (view.getId()) {
                    case R.id.cancelOption:
                        addDrawableSticker(getResources().getDrawable(R.drawable.cancel_option));
                        break;
                    case R.id.doneOption:
                        addDrawableSticker(getResources().getDrawable(R.drawable.done_option));
                        break;
                    case R.id.radioButton:
                        addDrawableSticker(getResources().getDrawable(R.drawable.radio_option));
                        break;
                }
                dialog.dismiss();
            }
        };

        dialogBinding.cancel.setOnClickListener(listener);
        dialogBinding.cancelOption.setOnClickListener(listener);
        dialogBinding.doneOption.setOnClickListener(listener);
        dialogBinding.radioButton.setOnClickListener(listener);

        dialog.show();

    }

    /**
     * Static, so any Context can open the signature pad. The drawn bitmap is saved to the
     * signature file and then passed to onSignatureAdd.
     */
    public static void addSignatureDialog(Context context, OnSignatureAdd onSignatureAdd) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        AddSignatureDialogBinding dialogBinding = AddSignatureDialogBinding.inflate(LayoutInflater.from(context));
        dialogBuilder.setView(dialogBinding.getRoot());

        // The drawing view is built in code and fills the dialog's signatureView container.
        CaptureSignatureView mSig = new CaptureSignatureView(context, null);
        dialogBinding.signatureView.addView(mSig, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        Dialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        // Preload the previously saved signature, if any
        File file = getSigFile(context);
        if (file.exists()) {

            InputStream inputStream = null;
            try {
                inputStream = context.getContentResolver().openInputStream(Uri.fromFile(file));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            IOUtils.closeQuietly(inputStream);
            // A mutable ARGB_8888 copy is passed because decoded bitmaps are immutable by default
            // and the view needs a bitmap it can keep drawing on.
            mSig.set_Bitmap(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel:
                        dialog.dismiss();
                        break;
                    case R.id.clear:
                        // Clear wipes the canvas and leaves the dialog open.
                        mSig.ClearCanvas();
                        break;
                    case R.id.ok:
                        // On OK the dialog closes, the signature file is overwritten with the
                        // current drawing, and only then does the callback receive the same
                        // bitmap.
                        dialog.dismiss();
                        Bitmap bitmap = mSig.getBitmap();
                        saveBitmap(bitmap, context);
                        onSignatureAdd.onSignature(bitmap);
                        break;
                }
            }
        };

        dialogBinding.clear.setOnClickListener(listener);
        dialogBinding.cancel.setOnClickListener(listener);
        dialogBinding.ok.setOnClickListener(listener);

        dialog.show();
    }

    private void addTextDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ImageSignatureActivity.this);
        AddTextDialogBinding dialogBinding = AddTextDialogBinding.inflate(LayoutInflater.from(ImageSignatureActivity.this));
        dialogBuilder.setView(dialogBinding.getRoot());
        // A one-element array because anonymous listeners can only capture effectively final
        // locals. The color picker writes the slot and the OK listener reads it. It starts as
        // white.
        int[] selectedTextColor = new int[1];
        selectedTextColor[0] = Color.WHITE;
        Dialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialogBinding.colorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ColorPickerDialogBuilder.with(ImageSignatureActivity.this).setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int lastSelectedColor, Integer[] allColors) {
                        selectedTextColor[0] = lastSelectedColor;
                        // Previews the chosen color in the input field itself.
                        dialogBinding.dnsName.setTextColor(lastSelectedColor);
                        d.dismiss();
                    }
                }).build().show();

            }
        });

        dialogBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialogBinding.dnsName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // At 50 or more characters this only shows a toast; the check does not stop
                // typing. The counter below reads, for example, "12/50".
                if (dialogBinding.dnsName.getText().toString().length() >= 50) {
                    Toast.makeText(ImageSignatureActivity.this, "Text limit completed!!", Toast.LENGTH_SHORT).show();
                }
                dialogBinding.textLength.setText(dialogBinding.dnsName.getText().toString().length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        dialogBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = dialogBinding.dnsName.getText().toString();
                // Empty text shows a toast and keeps the dialog open; otherwise the sticker is
                // added and the dialog closes.
                if (text.isEmpty()) {
                    Toast.makeText(ImageSignatureActivity.this, "Text empty!!", Toast.LENGTH_SHORT).show();
                } else {
                    addTextSticker(text, selectedTextColor[0]);
                    dialog.dismiss();
                }
            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Handles request code 1001 the same way as the gallery launcher callback: decode the
        // chosen uri and add it as a sticker.
        if (requestCode == 1001 && resultCode == RESULT_OK && null != imageReturnedIntent) {
            Uri selectedImage = imageReturnedIntent.getData();
            try {
                InputStream stream = null;
                try {
                    stream = getContentResolver().openInputStream(
                            selectedImage);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap b = BitmapFactory.decodeStream(stream);
                IOUtils.closeQuietly(stream);

                addPathSticker(b);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static File getSigFile(Context context) {
        // One fixed file in the app's private files directory, shared by the signature preload and
        // saveBitmap, so there is only one stored signature at a time.
        return new File(context.getFilesDir() + "/signature.png");
    }

    /**
     * Writes the bitmap as PNG and replaces any earlier signature. PNG is lossless, so the quality
     * value of 100 has no effect.
     */
    private static File saveBitmap(Bitmap mBitmap, Context context) {
        File file = getSigFile(context);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        IOUtils.closeQuietly(os);
        return file;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.signature_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The done item flattens and finishes through save; other items fall through to the base
        // handling.
        if (item.getItemId() == R.id.done) {
            save();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Confirmation on back: cancel finishes without setting a result and discards the stickers,
     * and OK saves the composite and finishes with RESULT_OK. Either way the dialog is dismissed
     * after the click.
     */
    private void onBackDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ImageSignatureActivity.this);
        ConfirmationDialogBinding dialogBinding = ConfirmationDialogBinding.inflate(LayoutInflater.from(ImageSignatureActivity.this));
        dialogBuilder.setView(dialogBinding.getRoot());
        Dialog dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.cancel:
                        finish();
                        break;
                    case R.id.ok:
                        save();
                        break;
                }
                dialog.dismiss();
            }
        };

        dialogBinding.cancel.setOnClickListener(listener);
        dialogBinding.ok.setOnClickListener(listener);

        dialog.show();
    }


    /**
     * Entry point for the back-press callback registered in setBinding.
     */
    public void goBack() {
        onBackDialog();
    }
}
