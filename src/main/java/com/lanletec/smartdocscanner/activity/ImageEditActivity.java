/*
 * Shows one page file and sends it to other screens. Crop, enhance and signature all go through
 * editWith: it clears the shared ScannerConstants bitmap and launches the screen with the page's
 * location. On RESULT_OK, savePage overwrites the JPEG and reloads it. Replacing the page first
 * picks an image and then crops it the same way. Print decodes the file, share passes it through
 * the FileProvider, and delete removes it after a confirmation. Leaving by back or up always
 * returns RESULT_OK with FILE_MODEL and whether the page changed.
 */
package com.lanletec.smartdocscanner.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.print.PrintHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.databinding.ActivitImageEditBinding;
import com.lanletec.smartdocscanner.databinding.ConfirmationDialogBinding;
import com.lanletec.smartdocscanner.model.FileModel;
import com.lanletec.smartdocscanner.utility.BetterActivityResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows one page of a document (extra FILE_MODEL) and crops, enhances, replaces, prints, shares,
 * signs or deletes it. The page's JPEG is rewritten in place.
 */
public class ImageEditActivity extends BaseActivity {
    ActivitImageEditBinding binding;
    FileModel fileModel;
    /**
     * Becomes true after the first successful save and never goes back; goBack reports it.
     */
    boolean isUpdate = false;

    /**
     * Creates a new empty JPEG file for the camera under the app's pictures folder, which the
     * FileProvider serves.
     */
    public static File createImageFile(Context context) throws IOException {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdirs does nothing when the folder already exists.
        dir.mkdirs();
        // createTempFile adds its own unique part between prefix and suffix, so two calls in the
        // same millisecond still get different names; the file is created empty.
        return File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", dir);
    }

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activit_image_edit);
        // Registered before init, so leaving always goes through goBack; the up arrow is covered
        // too, because BaseActivity routes it to this dispatcher.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                goBack();
            }
        });
    }

    @Override
    public void init() {
        // setToolbar and every action read fileModel's name or path, so this extra must be
        // present.
        fileModel = getIntent().getParcelableExtra("FILE_MODEL");
        showImage();
    }

    @Override
    public void setToolbar() {
        setToolbarBack(true);
        setToolbarTitle(fileModel.getName());
    }

    /**
     * Loads the page file into photoView, skipping Glide's caches so a rewritten file shows anew.
     */
    private void showImage() {
        Glide.with(this).load(fileModel.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.photoView);
    }

    /**
     * Opens a screen that reads the page from URI_TAG and, on RESULT_OK, writes
     * ScannerConstants.selectedImageBitmap over the page.
     */
    private void editWith(Class<?> screen, String uriTag) {
        // Cleared first so a bitmap left by an earlier screen is never saved when the next screen
        // returns without setting one.
        ScannerConstants.selectedImageBitmap = null;
        activityLauncher.launch(new Intent(this, screen).putExtra("URI_TAG", uriTag), new BetterActivityResult.OnActivityResult<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A screen closed by back or up returns RESULT_CANCELED, and nothing is written.
                if (result.getResultCode() == RESULT_OK && ScannerConstants.selectedImageBitmap != null) {
                    savePage(ScannerConstants.selectedImageBitmap);
                }
            }
        });
    }

    /**
     * Writes the bitmap as a quality-100 JPEG over the page file and shows it.
     */
    private void savePage(Bitmap bitmap) {
        // Opening the stream truncates the page file before writing. isUpdate is set only when no
        // IOException was thrown, while showImage runs either way.
        try (FileOutputStream fos = new FileOutputStream(fileModel.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            isUpdate = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        showImage();
    }

    @Override
    public void onClick(View view) {
        String fileUri = Uri.fromFile(new File(fileModel.getPath())).toString();
        switch (view.getId()) {
            case R.id.cropping:
                editWith(ImageCropActivity.class, fileUri);
                break;
            case R.id.edit:
                editWith(ImageEnhanceActivity.class, fileUri);
                break;
            case R.id.changeImage:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activityLauncher.launch(intent, new BetterActivityResult.OnActivityResult<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // The picker may return no intent or no URI; either case does nothing.
                        if (result.getResultCode() == RESULT_OK && result.getData() != null && result.getData().getData() != null) {
                            editWith(ImageCropActivity.class, result.getData().getData().toString());
                        }
                    }
                });
                break;
            case R.id.print:
                // Decoded at full size for printing; a file that cannot be decoded prints nothing.
                Bitmap bitmap = BitmapFactory.decodeFile(fileModel.getPath());
                if (bitmap != null) {
                    PrintHelper printHelper = new PrintHelper(this);
                    // SCALE_MODE_FIT scales the whole page onto the paper without cutting any of
                    // it off.
                    printHelper.setScaleMode(PrintHelper.SCALE_MODE_FIT);
                    printHelper.printBitmap(fileModel.getName(), bitmap);
                }
                break;
            case R.id.share:
                // The authority must match a declared FileProvider, or getUriForFile throws
                // IllegalArgumentException. The content URI with FLAG_GRANT_READ_URI_PERMISSION
                // lets the receiving app read this one file.
                Uri uri = FileProvider.getUriForFile(this, "com.lanletec.smartdocscanner.provider", new File(fileModel.getPath()));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_image)));
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.signature) {
            editWith(ImageSignatureActivity.class, fileModel.getPath());
            return true;
        } else if (item.getItemId() == R.id.delete) {
            deleteDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks first; OK deletes the page file and hands IS_DELETE back.
     */
    private void deleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        ConfirmationDialogBinding dialogBinding = ConfirmationDialogBinding.inflate(LayoutInflater.from(this));
        builder.setView(dialogBinding.getRoot());
        dialogBinding.message.setText("Do you want to delete this page?");
        Dialog dialog = builder.create();
        // Clears the window's default background so only the inflated layout draws.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed on either button; only OK goes on to delete.
                dialog.dismiss();
                // If delete returns false, for example because the file is already gone, the
                // screen stays open and sets no result.
                if (view.getId() == R.id.ok && new File(fileModel.getPath()).delete()) {
                    // Carries the FILE_MODEL with IS_DELETE so the caller knows which page was
                    // removed.
                    setResult(RESULT_OK, new Intent().putExtra("IS_DELETE", true).putExtra("FILE_MODEL", fileModel));
                    finish();
                }
            }
        };
        dialogBinding.ok.setOnClickListener(listener);
        dialogBinding.cancel.setOnClickListener(listener);
        dialog.show();
    }

    /**
     * Hands IS_UPDATE and the page's FILE_MODEL back to the document screen and closes.
     */
    public void goBack() {
        // Always RESULT_OK, even when nothing changed; IS_UPDATE false means the file was not
        // rewritten here.
        setResult(RESULT_OK, new Intent().putExtra("IS_UPDATE", isUpdate).putExtra("FILE_MODEL", fileModel));
        finish();
    }
}
