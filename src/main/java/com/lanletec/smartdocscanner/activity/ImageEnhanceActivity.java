/*
 * Keeps the loaded image as original and recomputes current from it whenever the filter, a seek
 * bar or the rotation changes, so effects never stack. Each update copies the inputs and runs
 * apply in the background through run. run disposes the previous run first, so only the latest
 * settings reach photoView. The data-bound EnhanceModel supplies the filter list and records which
 * control panel is chosen. Done hands back current, the last finished result.
 */
package com.lanletec.smartdocscanner.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.BaseActivity;
import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.adapter.FilterAdapter;
import com.lanletec.smartdocscanner.databinding.ActivityImageEnhanceBinding;
import com.lanletec.smartdocscanner.model.EnhanceModel;
import com.lanletec.smartdocscanner.model.FilterModel;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Enhances the image named by the "URI_TAG" extra: a filter from EnhanceModel.Effect, then
 * brightness and contrast from the seek bars, on the (rotatable) image. Done hands the result back
 * through ScannerConstants.selectedImageBitmap with RESULT_OK.
 */
public class ImageEnhanceActivity extends BaseActivity {
    ActivityImageEnhanceBinding binding;
    EnhanceModel model = new EnhanceModel();
    /**
     * The decoded image, replaced only by rotate; every effect starts from it.
     */
    Bitmap original;
    /**
     * The last finished result of apply; null until the first one, and Done does nothing before
     * then.
     */
    Bitmap current;
    /**
     * The effect code of the chosen filter, starting at Original.
     */
    int effect = EnhanceModel.Effect.Original;
    /**
     * Handle of the run in progress, so the next call to run can drop it.
     */
    Disposable job;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_enhance);
        binding.setModel(model);
    }

    @Override
    public void init() {
        binding.filterRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ArrayList<FilterModel> filterModels = model.getFilterModels();
        // Only marks the first filter as chosen in the list; effect keeps its starting value until
        // a filter is clicked.
        filterModels.get(0).setSelected(true);
        binding.filterRecyclerView.setAdapter(new FilterAdapter(filterModels, new FilterAdapter.OnFilterClick() {
            @Override
            public void onClick(FilterModel filterModel) {
                effect = filterModel.getType();
                update();
            }
        }));
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires on every step of a drag; each call disposes the previous run, so only the
                // last position's result is shown.
                update();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        binding.seekBarBrightness.setOnSeekBarChangeListener(listener);
        binding.seekBarContrast.setOnSeekBarChangeListener(listener);
        String uri = getIntent().getStringExtra("URI_TAG");
        // Uses run like the effects; until it delivers, update returns early because original is
        // null.
        run(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return ImageCropActivity.loadBitmap(ImageEnhanceActivity.this, uri);
            }
        }, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                original = bitmap;
                // Produces the first result with the bars at their starting positions and effect
                // at Original.
                update();
            }
        });
    }

    @Override
    public void setToolbar() {
        setToolbarBack(true);
        setToolbarTitle("Enhance");
    }

    /** Runs work through runInBackground, dropping a run still going. */
    void run(Callable<Bitmap> work, Consumer<Bitmap> done) {
        if (job != null) {
            job.dispose();
        }
        job = runInBackground(binding.progressBar, work, done);
    }

    /** Recomputes the shown image from the original, the chosen filter and the two bars. */
    void update() {
        if (original == null) {
            return;
        }
        // The inputs are copied on the main thread before the work starts, so the background code
        // never reads views or fields that may change meanwhile.
        Bitmap source = original;
        int type = effect;
        // Progress 100 means no change; for example, 130 adds 30 to each channel and 70 subtracts
        // 30.
        int brightness = binding.seekBarBrightness.getProgress() - 100;
        // Progress 100 gives factor 1.0; for example, 150 gives 1.5 and stretches each channel
        // away from 128.
        float contrast = binding.seekBarContrast.getProgress() / 100f;
        run(new Callable<Bitmap>() {
            @Override
            public Bitmap call() {
                return apply(source, type, brightness, contrast);
            }
        }, new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) {
                current = bitmap;
                binding.photoView.setImageBitmap(current);
            }
        });
    }

    /**
     * Applies effect type (EnhanceModel.Effect) to every pixel, then brightness (added to each
     * channel) and contrast (each channel's distance from 128 multiplied). Original keeps the
     * pixels, Grayscale sets the channels to the luminance, Black & White to 0 or 255 by it,
     * Brightness adds 60, Color pulls the channels 1.8 times farther from the luminance, Sharp
     * Black sharpens the luminance and stretches it 1.5 times from 128.
     */
    static Bitmap apply(Bitmap source, int type, int brightness, float contrast) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] px = new int[w * h];
        source.getPixels(px, 0, w, 0, 0, w, h);
        // Luminance is computed for every pixel first because the sharp filter also reads
        // neighbours that come later in the array.
        int[] lum = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            // Integer luminance with weights 0.299, 0.587 and 0.114; pure red (255,0,0) gives
            // 299*255/1000 = 76.
            lum[i] = (299 * ((c >> 16) & 255) + 587 * ((c >> 8) & 255) + 114 * (c & 255)) / 1000;
        }
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int[] rgb = {(c >> 16) & 255, (c >> 8) & 255, c & 255};
            int l = lum[i];
            if (type == EnhanceModel.Effect.SHARP) {
                int x = i % w;
                int y = i / w;
                // Five times the pixel minus its four neighbours, with edge coordinates clamped so
                // border pixels reuse themselves; a flat area keeps l (5l - 4l = l).
                int s = 5 * l - lum[y * w + Math.max(x - 1, 0)] - lum[y * w + Math.min(x + 1, w - 1)]
                        - lum[Math.max(y - 1, 0) * w + x] - lum[Math.min(y + 1, h - 1) * w + x];
                // For l = 100 with neighbours 90, 90, 100 and 100: s = 500 - 380 = 120, then (120
                // - 128)*1.5 + 128 = 116.
                l = clamp(Math.round((clamp(s) - 128) * 1.5f + 128));
            }
            for (int k = 0; k < 3; k++) {
                int v = rgb[k];
                // Types not listed here, such as Original, keep the channel as it is.
                switch (type) {
                    case EnhanceModel.Effect.Grayscale:
                    case EnhanceModel.Effect.SHARP:
                        v = l;
                        break;
                    case EnhanceModel.Effect.BANDW:
                        // Threshold 128: luminance 127 gives black and 128 gives white.
                        v = l >= 128 ? 255 : 0;
                        break;
                    case EnhanceModel.Effect.Brightness:
                        v = clamp(v + 60);
                        break;
                    case EnhanceModel.Effect.COLOR:
                        // For a channel of 200 with luminance 150: 150 + 50*1.8 = 240.
                        v = clamp(Math.round(l + (v - l) * 1.8f));
                        break;
                }
                // Contrast and brightness apply after every filter; for v = 200, contrast 1.5 and
                // brightness 10: 72*1.5 + 128 + 10 = 246.
                rgb[k] = clamp(Math.round((v - 128) * contrast + 128 + brightness));
            }
            // Alpha is kept from the source; the channels are already in 0..255, so each fits its
            // byte.
            px[i] = (c & 0xFF000000) | (rgb[0] << 16) | (rgb[1] << 8) | rgb[2];
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Keeps a channel in 0..255 so it packs into one byte.
     */
    static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    /** Turns the original by 90° clockwise and recomputes the shown image. */
    void rotate() {
        Matrix matrix = new Matrix();
        matrix.postRotate(90);
        // Turning original rather than current keeps the effects from being applied twice; update
        // redoes them on the turned image.
        original = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        update();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.filter:
                // Only switches which control panel the model shows; the image does not change.
                model.setTypeClick(EnhanceModel.FILTER);
                break;
            case R.id.brightness:
                model.setTypeClick(EnhanceModel.BRIGHTNESS);
                break;
            case R.id.contrats:
                model.setTypeClick(EnhanceModel.CONTRAST);
                break;
            case R.id.rotate:
                // Ignored until loading ends, because rotate reads original.
                if (original != null) {
                    rotate();
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The same menu as the crop screen, used for its done item.
        getMenuInflater().inflate(R.menu.signature_image, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /** Done hands the shown image back; up, as back, closes without a result. */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.done) {
            // Before the first result exists, Done is consumed but does nothing.
            if (current != null) {
                // A run still going when Done is pressed is not waited for; onDestroy disposes it.
                ScannerConstants.selectedImageBitmap = current;
                setResult(Activity.RESULT_OK);
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
