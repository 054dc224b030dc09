/*
 * Robolectric tests of ImageEnhanceActivity. They cover switching between filter, brightness and
 * contrast controls, the exact pixels each filter and bar gives, rotation, and the bitmap handed
 * back on done. open builds the screen on a small two-tone PNG, shown reads the image currently
 * displayed, and tap and click drive lists and buttons with idles between them. One test walks the
 * full path from main through the document and page screens and back, then waits for main's
 * thumbnail to change.
 */
package com.lanletec.smartdocscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.activity.ImageEditActivity;
import com.lanletec.smartdocscanner.activity.ImageEnhanceActivity;
import com.lanletec.smartdocscanner.activity.ImagePdfActivity;
import com.lanletec.smartdocscanner.activity.MainActivity;
import com.lanletec.smartdocscanner.model.EnhanceModel;
import com.lanletec.smartdocscanner.utility.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Job 12: the enhance screen's tools, filters, bars, rotation and result. */
@RunWith(RobolectricTestRunner.class)
public class EnhanceTest {

    /** Opens a 40x20 PNG: left half rgb(200,100,50), right half white. */
    static ImageEnhanceActivity open() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        // Fills columns 0 to 19, the left half, so (5,10) and (19,10) sit in colour and (30,10) in
        // white.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                b.setPixel(x, y, Color.rgb(200, 100, 50));
            }
        }
        File file = new File(app.getFilesDir(), "e.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.idle();
        ImageEnhanceActivity a = Robolectric.buildActivity(ImageEnhanceActivity.class, new Intent(app, ImageEnhanceActivity.class).putExtra("URI_TAG", "file://" + file)).setup().get();
        TestSupport.idle();
        return a;
    }

    /** Taps row i of the list with the given id. */
    static void tap(Activity a, int list, int i) {
        RecyclerView view = a.findViewById(list);
        // Scrolls first so that a holder exists for rows past the visible ones.
        view.scrollToPosition(i);
        TestSupport.idle();
        view.findViewHolderForAdapterPosition(i).itemView.performClick();
        TestSupport.idle();
    }

    @Test
    public void enhanceFromThePageScreenRewritesThePageAndMainThumbnail() throws Exception {
        // A 40x20 page in folder Doc, mostly blue with a red of 60, so its thumbnail starts with
        // blue above 150.
        File page = TestSupport.jpeg(new File(AppConstant.getRootPath(RuntimeEnvironment.getApplication()), "Doc/p.jpg"), 40, 20, Color.rgb(60, 90, 200));
        MainActivity main = TestSupport.startMain();
        // Waits until Glide has shown the thumbnail; the grey placeholder's blue of 136 passes
        // neither this check nor the final one.
        DocumentTest.waitFor(() -> Color.blue(thumbnail(main)) > 150);
        tap(main, R.id.fileList, 0);
        ImagePdfActivity pdf = TestSupport.next(main, ImagePdfActivity.class);
        tap(pdf, R.id.fileList, 0);
        ImageEditActivity edit = TestSupport.next(pdf, ImageEditActivity.class);
        click(edit, R.id.edit);
        ImageEnhanceActivity a = TestSupport.next(edit, ImageEnhanceActivity.class);
        // Filter 5 makes the coloured pixels black, as eachFilterGivesItsPixels expects.
        tap(a, R.id.filterRecyclerView, 5);
        shadowOf(a).clickMenuItem(R.id.done);
        shadowOf(edit).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), null);
        TestSupport.idle();
        int p = BitmapFactory.decodeFile(page.getPath()).getPixel(20, 10);
        // The page is reread as a JPEG, so near-black values under 9 are accepted instead of exact
        // zero.
        assertTrue(Color.red(p) < 9 && Color.blue(p) < 9);
        edit.getOnBackPressedDispatcher().onBackPressed();
        DocumentTest.back(pdf, edit);
        pdf.getOnBackPressedDispatcher().onBackPressed();
        DocumentTest.back(main, pdf);
        // Main's thumbnail must reload from the rewritten page once the back steps are done.
        DocumentTest.waitFor(() -> Color.blue(thumbnail(main)) < 9);
    }

    /** A pixel of main's first row's picture, grey until Glide has set it. */
    static int thumbnail(MainActivity main) {
        Drawable d = ((ImageView) DocumentTest.row(main, 0).findViewById(R.id.image)).getDrawable();
        // Any drawable that is not a bitmap counts as grey.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(5, 5) : Color.GRAY;
    }

    static Bitmap shown(Activity a) {
        return ((BitmapDrawable) ((ImageView) a.findViewById(R.id.photoView)).getDrawable()).getBitmap();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Which of filter list, brightness bar, contrast bar show. */
    static String controls(Activity a) {
        String s = "";
        for (int id : new int[]{R.id.filterRecyclerView, R.id.seekBarBrightness, R.id.seekBarContrast}) {
            // Builds one letter per control, "V" if visible and "-" otherwise. For example, "-V-"
            // means only the brightness bar shows.
            s += a.findViewById(id).getVisibility() == View.VISIBLE ? "V" : "-";
        }
        return s;
    }

    @Test
    public void eachToolShowsItsControl() throws Exception {
        ImageEnhanceActivity a = open();
        // The filter list shows first.
        assertEquals("V--", controls(a));
        click(a, R.id.brightness);
        assertEquals("-V-", controls(a));
        click(a, R.id.contrats);
        assertEquals("--V", controls(a));
        click(a, R.id.filter);
        assertEquals("V--", controls(a));
    }

    @Test
    public void eachFilterGivesItsPixels() throws Exception {
        ImageEnhanceActivity a = open();
        int[] left = {Color.rgb(200, 100, 50), Color.rgb(122, 122, 122), Color.rgb(255, 160, 110),
                Color.rgb(255, 81, 0), Color.rgb(124, 124, 124), Color.BLACK};
        for (int i = 0; i < left.length; i++) {
            tap(a, R.id.filterRecyclerView, i);
            assertEquals("filter " + i, left[i], shown(a).getPixel(5, 10));
            // Column 19 matches column 5 for every filter except filter 1, where it is expected
            // black.
            assertEquals(i == 1 ? Color.BLACK : left[i], shown(a).getPixel(19, 10));
            assertEquals(Color.WHITE, shown(a).getPixel(30, 10));
        }
        // Asking a model for its filters again gives the same six.
        EnhanceModel model = new EnhanceModel();
        model.getFilterModels();
        assertEquals(left.length, model.getFilterModels().size());
    }

    @Test
    public void brightnessAddsAndContrastPullsTowardsTheMiddle() throws Exception {
        ImageEnhanceActivity a = open();
        SeekBar brightness = a.findViewById(R.id.seekBarBrightness);
        // Moving the bar from 100 to 150 adds 50 to each channel, so 200, 100, 50 becomes 250,
        // 150, 100.
        brightness.setProgress(150);
        TestSupport.idle();
        // Brightness goes back to 100, the neutral value, so that only contrast acts below.
        assertEquals(Color.rgb(250, 150, 100), shown(a).getPixel(5, 10));
        brightness.setProgress(100);
        ((SeekBar) a.findViewById(R.id.seekBarContrast)).setProgress(50);
        TestSupport.idle();
        // Contrast 50 halves each channel's distance from 128. For example, 200 becomes 164, 100
        // becomes 114 and 50 becomes 89.
        assertEquals(Color.rgb(164, 114, 89), shown(a).getPixel(5, 10));
    }

    @Test
    public void rotateSwapsSidesAndDoneHandsTheImageBack() throws Exception {
        ImageEnhanceActivity a = open();
        click(a, R.id.rotate);
        // One rotate turns the 40x20 image into 20x40.
        assertEquals("20x40", shown(a).getWidth() + "x" + shown(a).getHeight());
        shadowOf(a).clickMenuItem(R.id.done);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // Done puts the displayed bitmap into ScannerConstants.selectedImageBitmap for the caller.
        assertEquals(shown(a), ScannerConstants.selectedImageBitmap);
        assertTrue(a.isFinishing());
    }
}
