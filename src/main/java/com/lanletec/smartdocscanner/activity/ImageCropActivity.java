/*
 * Loads the image off the main thread and fits it, centred, inside holderImageCrop. It places
 * polygonView's four corners on the image's corners in view coordinates. imageFrame gives the
 * fit's scale and offsets: resetCorners uses them to go from image pixels to view pixels, and
 * cropAndFinish uses them to go back. Rotate and invert replace the held bitmap, and rotation also
 * resets the corners because the frame changes shape. The crop itself runs in the background and
 * finishes the screen when the result arrives.
 */
package com.lanletec.smartdocscanner.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;

import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.databinding.ActivityImageCropBinding;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.functions.Consumer;

/**
 * Shows the image named by the "URI_TAG" extra with four draggable corners. Done crops the
 * quadrilateral to an upright rectangle at the image's own resolution and hands it back through
 * ScannerConstants.selectedImageBitmap with RESULT_OK.
 */
public class ImageCropActivity extends BaseActivity {
    ActivityImageCropBinding binding;
    /**
     * The image being edited, in its own pixels; null until loading ends, and the buttons and the
     * crop wait for it.
     */
    Bitmap bitmap;

    @Override
    public void setBinding() {
        binding = ActivityImageCropBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void init() {
        binding.holderImageCrop.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Resets only when the width or height changed, because only then does the fitted
                // frame move; a shift without resizing keeps the user's corners.
                if (r - l != or - ol || b - t != ob - ot) {
                    resetCorners();
                }
            }
        });
        // A missing extra makes Uri.parse throw inside the work, which ends in the error toast.
        String uri = getIntent().getStringExtra("URI_TAG");
        // showBitmap may run before the holder has been measured; imageFrame then returns null,
        // and the layout listener above places the corners once a size exists.
        runInBackground(binding.progressBar, new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return loadBitmap(ImageCropActivity.this, uri);
            }
        }, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap result) {
                showBitmap(result);
            }
        });
    }

    @Override
    public void setToolbar() {
        setToolbarBack(true);
        setToolbarTitle("Crop");
    }

    /**
     * Decodes a content:// or file:// URI string through the ContentResolver. Throws when nothing
     * can be decoded.
     */
    static Bitmap loadBitmap(Context context, String uri) throws Exception {
        // try-with-resources closes the stream on every path. decodeStream returns null for data
        // it cannot read; that null is turned into an exception so the failure reaches the error
        // path.
        try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(uri))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IllegalArgumentException("Not an image: " + uri);
            }
            return bitmap;
        }
    }

    /** Shows the given image and puts the corners back on its corners. */
    void showBitmap(Bitmap result) {
        bitmap = result;
        binding.imageView.setImageBitmap(bitmap);
        resetCorners();
    }

    /**
     * Where the image sits inside holderImageCrop when fitted and centred: {scale, left, top}, or
     * null before layout or loading.
     */
    float[] imageFrame() {
        int w = binding.holderImageCrop.getWidth();
        int h = binding.holderImageCrop.getHeight();
        // Before the holder is measured its size is 0, so no frame exists yet.
        if (bitmap == null || w == 0 || h == 0) {
            return null;
        }
        // Uses the smaller ratio so the whole image fits; for example, a 2000x1000 image in a
        // 1000x1000 holder gives min(0.5, 1.0) = 0.5.
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        // Centring offsets: in the example, left = (1000 - 2000*0.5)/2 = 0 and top = (1000 -
        // 1000*0.5)/2 = 250.
        return new float[]{scale, (w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2};
    }

    /** Puts the four corners on the corners of the shown image. */
    void resetCorners() {
        float[] f = imageFrame();
        if (f == null) {
            return;
        }
        // The far edges of the shown image in view pixels; in the example, right = 0 + 2000*0.5 =
        // 1000 and bottom = 250 + 500 = 750.
        float right = f[1] + bitmap.getWidth() * f[0];
        float bottom = f[2] + bitmap.getHeight() * f[0];
        Map<Integer, PointF> points = new HashMap<>();
        // Keys follow crop's order: 0 is top left, 1 top right, 2 bottom left and 3 bottom right.
        points.put(0, new PointF(f[1], f[2]));
        points.put(1, new PointF(right, f[2]));
        points.put(2, new PointF(f[1], bottom));
        points.put(3, new PointF(right, bottom));
        binding.polygonView.setPoints(points);
    }

    /** Turns the image by the given degrees (clockwise) and resets the corners. */
    void rotate(int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The true filter argument smooths the turned pixels. A 90° turn swaps width and height,
        // and showBitmap then moves the corners onto the new frame.
        showBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /** Inverts the image's colours (alpha kept); inverting twice gives the image back. */
    static Bitmap invert(Bitmap source) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // XOR with 0x00FFFFFF flips the three colour bytes (red 0x30 becomes 0xCF) and leaves
            // the alpha byte untouched.
            pixels[i] ^= 0x00FFFFFF;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Maps the quadrilateral p (image pixels: top left, top right, bottom left, bottom right) onto
     * an upright rectangle as wide as its longer horizontal edge and as high as its longer
     * vertical edge.
     */
    static Bitmap crop(Bitmap source, PointF[] p) {
        // For corners (0,0), (100,10), (0,200), (110,210), the top edge is about 100.5 and the
        // bottom edge 110.45, so w = 110; the side edges are 200 and 200.25, so h = 200. max(1,
        // ...) keeps the bitmap creatable when corners coincide.
        int w = Math.max(1, Math.round(Math.max(distance(p[0], p[1]), distance(p[2], p[3]))));
        int h = Math.max(1, Math.round(Math.max(distance(p[0], p[2]), distance(p[1], p[3]))));
        Matrix matrix = new Matrix();
        // Source points are listed clockwise (top left, top right, bottom right, bottom left) to
        // match the destination rectangle's order; four point pairs make setPolyToPoly build a
        // perspective transform.
        matrix.setPolyToPoly(new float[]{p[0].x, p[0].y, p[1].x, p[1].y, p[3].x, p[3].y, p[2].x, p[2].y}, 0,
                new float[]{0, 0, w, 0, w, h, 0, h}, 0, 4);
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // White shows wherever the transform leaves part of the rectangle without image pixels.
        out.eraseColor(Color.WHITE);
        // FILTER_BITMAP_FLAG samples with filtering so the warped image is not blocky.
        new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    static float distance(PointF a, PointF b) {
        return (float) Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Crops by the corners (moved from view to image pixels) and hands the result back. */
    void cropAndFinish() {
        float[] f = imageFrame();
        if (f == null) {
            return;
        }
        Map<Integer, PointF> points = binding.polygonView.getPoints();
        PointF[] p = new PointF[4];
        for (int i = 0; i < 4; i++) {
            PointF v = points.get(i);
            // Undoes the frame: image x = (view x - left) / scale, clamped to the image. With the
            // example frame, view point (500, 400) maps to (1000, 300).
            p[i] = new PointF(Math.max(0, Math.min(bitmap.getWidth(), (v.x - f[1]) / f[0])),
                    Math.max(0, Math.min(bitmap.getHeight(), (v.y - f[2]) / f[0])));
        }
        // Kept in a local so the work crops the image as it was when Done was pressed; rotate and
        // invert assign new bitmaps to the field rather than changing this one.
        Bitmap source = bitmap;
        runInBackground(binding.progressBar, new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return crop(source, p);
            }
        }, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap result) {
                // Static hand-off that the caller reads after RESULT_OK; it is set before finish
                // so it is ready when the result arrives.
                ScannerConstants.selectedImageBitmap = result;
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Buttons are ignored until the image has loaded, because each one uses bitmap.
        if (bitmap == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.ivRotate:
                rotate(90);
                break;
            case R.id.ivRotateLeft:
                rotate(-90);
                break;
            case R.id.ivRebase:
                resetCorners();
                break;
            case R.id.ivInvert:
                // Inverting keeps the size, so the corners stay where the user put them.
                bitmap = invert(bitmap);
                binding.imageView.setImageBitmap(bitmap);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu supplies the done item handled below.
        getMenuInflater().inflate(R.menu.signature_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.done) {
            cropAndFinish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
