/*
 * Builds the signature screen directly, with the intent the page screen sends, and checks each
 * tool. The screen's sticker layer is compared with a reference layer built by hand with layer,
 * text and DrawableSticker. Both layers are the same size, so sameAs on their bitmaps shows that
 * the tool added exactly those stickers in their default place. The dialog helpers tap a view and
 * then idle the main looper, so follow-up dialogs and toasts exist before they are read. The later
 * tests check the saved and reloaded signature, how done flattens stickers onto the image at the
 * image's own size, and the save prompt on back and up.
 */
package com.lanletec.smartdocscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.labters.documentscanner.helpers.ScannerConstants;
import com.lanletec.smartdocscanner.activity.ImageSignatureActivity;
import com.lanletec.smartdocscanner.utility.CaptureSignatureView;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.PathSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** Job 13: the signature screen; its stickers, the signature pad, done and back. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {
    /**
     * Set by each call to open; a second open in one test replaces both.
     */
    private ImageSignatureActivity act;
    private StickerView sv;

    /** Opens the signature screen with the intent the page screen uses: URI_TAG = the page's JPEG path. */
    private void open(int w, int h) throws Exception {
        // The page is a white JPEG of the requested size in the files directory.
        File page = TestSupport.jpeg(new File(RuntimeEnvironment.getApplication().getFilesDir(), "page.jpg"), w, h, Color.WHITE);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImageSignatureActivity.class).putExtra("URI_TAG", page.getPath());
        act = Robolectric.buildActivity(ImageSignatureActivity.class, i).setup().get();
        sv = act.findViewById(R.id.stickerView);
        ImageView photo = act.findViewById(R.id.photoView);
        // Glide loads off the main thread; wait until the sticker layer has taken the shown image's size.
        for (int n = 0; n < 200 && (photo.getDrawable() == null || sv.getWidth() != photo.getWidth()
                || sv.getHeight() != photo.getHeight()); n++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertEquals(photo.getWidth(), sv.getWidth());
    }

    /**
     * Assumes the tool shows an AlertDialog; otherwise an earlier dialog would be returned.
     */
    private AlertDialog tool(int id) {
        act.findViewById(id).performClick();
        TestSupport.idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void tap(Dialog d, int id) {
        d.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        // A down at the start, one move straight to the end and an up there draw a single straight
        // stroke.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 2, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** A sticker layer of the screen's size holding the given stickers. */
    private StickerView layer(Sticker... stickers) {
        StickerView v = new StickerView(act, null);
        // The same bounds as the screen's layer give added stickers the same placement, which
        // keeps the bitmaps comparable.
        v.layout(0, 0, sv.getWidth(), sv.getHeight());
        for (Sticker s : stickers) {
            v.addSticker(s);
        }
        return v;
    }

    private TextSticker text(String s, int color) {
        TextSticker t = new TextSticker(act);
        t.setText(s);
        t.resizeText();
        t.setTextColor(color);
        return t;
    }

    /** Signs the pad of the latest dialog corner to corner and returns the pad. */
    private static CaptureSignatureView sign() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        CaptureSignatureView pad = (CaptureSignatureView) ((ViewGroup) d.findViewById(R.id.signatureView)).getChildAt(0);
        // An inset of 10 px draws a diagonal corner to corner, so the stroke crosses the pad's
        // centre.
        drag(pad, 10, 10, pad.getWidth() - 10, pad.getHeight() - 10);
        return pad;
    }

    private static int alphaAtCentre(Bitmap b) {
        return Color.alpha(b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
    }

    @Test
    public void textStickerTakesPickedColour() throws Exception {
        open(200, 300);
        AlertDialog d = tool(R.id.text);
        tap(d, R.id.colorPicker);
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Position 2 is the third colour in the list, which the assert below expects to be red.
        picker.getListView().performItemClick(null, 2, 2);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        EditText field = d.findViewById(R.id.dnsName);
        assertEquals(Color.RED, field.getCurrentTextColor());
        field.setText("Hello");
        tap(d, R.id.ok);
        assertFalse(d.isShowing());
        assertTrue(layer(text("Hello", Color.RED)).createBitmap().sameAs(sv.createBitmap()));
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        open(200, 300);
        AlertDialog d = tool(R.id.text);
        tap(d, R.id.ok);
        assertEquals("Text empty!!", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // An empty reference layer shows that nothing was added.
        assertTrue(layer().createBitmap().sameAs(sv.createBitmap()));
    }

    @Test
    public void counterCountsToFifty() throws Exception {
        open(200, 300);
        AlertDialog d = tool(R.id.text);
        EditText field = d.findViewById(R.id.dnsName);
        TextView count = d.findViewById(R.id.textLength);
        field.setText("abc");
        assertEquals("3/50", count.getText().toString());
        // 55 characters are set, but the counter stops at 50/50 and a limit toast is shown.
        field.setText("0123456789012345678901234567890123456789012345678901234");
        assertEquals("50/50", count.getText().toString());
        assertEquals("Text limit completed!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dateStickerShowsPickedDate() throws Exception {
        open(200, 300);
        DatePickerDialog d = (DatePickerDialog) tool(R.id.datePicker);
        // The month is zero-based, so 2 is March, and the sticker reads day/month/year as
        // 9/3/2024.
        d.updateDate(2024, 2, 9);
        d.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertTrue(layer(text("9/3/2024", Color.BLACK)).createBitmap().sameAs(sv.createBitmap()));
    }

    @Test
    public void eachCheckMarkAddsItsShape() throws Exception {
        open(200, 300);
        // Pairs each option id with the drawable it should add. The reference tints every shape
        // black with SRC_IN to match.
        int[][] marks = {{R.id.cancelOption, R.drawable.cancel_option}, {R.id.doneOption, R.drawable.done_option},
                {R.id.radioButton, R.drawable.radio_option}};
        StickerView want = layer();
        for (int[] mark : marks) {
            tap(tool(R.id.checkOption), mark[0]);
            Drawable shape = act.getDrawable(mark[1]);
            shape.setColorFilter(new PorterDuffColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN));
            want.addSticker(new DrawableSticker(shape));
        }
        // Cancel must close the dialog without adding a fourth sticker.
        AlertDialog d = tool(R.id.checkOption);
        tap(d, R.id.cancel);
        assertFalse(d.isShowing());
        assertTrue(want.createBitmap().sameAs(sv.createBitmap()));
    }

    @Test
    public void signatureIsSavedAndPreloaded() throws Exception {
        open(200, 300);
        tool(R.id.signature);
        CaptureSignatureView pad = sign();
        tap(ShadowAlertDialog.getLatestAlertDialog(), R.id.ok);
        // The saved signature is as wide as the pad. It is opaque at the centre, where the stroke
        // crosses, and clear 3 px from the bottom-left corner, far from the diagonal.
        Bitmap saved = BitmapFactory.decodeFile(ImageSignatureActivity.getSigFile(act).getPath());
        assertEquals(pad.getWidth(), saved.getWidth());
        assertEquals(255, alphaAtCentre(saved));
        assertEquals(0, Color.alpha(saved.getPixel(3, saved.getHeight() - 3)));
        // The signature is also placed on the sticker layer.
        assertTrue(alphaAtCentre(sv.createBitmap()) > 0);

        // Reopening loads the saved signature into the new pad, and clear empties it.
        AlertDialog d = tool(R.id.signature);
        pad = (CaptureSignatureView) ((ViewGroup) d.findViewById(R.id.signatureView)).getChildAt(0);
        assertEquals(255, alphaAtCentre(pad.getBitmap()));
        tap(d, R.id.clear);
        assertEquals(0, alphaAtCentre(pad.getBitmap()));
        tap(d, R.id.cancel);
        assertFalse(d.isShowing());
    }

    @Test
    public void imageStickerComesFromGallery() throws Exception {
        open(200, 300);
        act.findViewById(R.id.imageSticker).performClick();
        ShadowActivity.IntentForResult r = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, r.intent.getAction());
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        File f = new File(act.getFilesDir(), "red.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(act).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        TestSupport.idle();
        Bitmap b = sv.createBitmap();
        assertEquals(Color.RED, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));

        // drawSticker saves the sticker placed and scaled, and leaves it where it was.
        PathSticker sticker = new PathSticker(red);
        sticker.getMatrix().setTranslate(10, 5);
        // At scale 2, the 40x40 sticker translated by (10, 5) spans x 20 to 100 and y 10 to 90.
        // That makes the file 100x90, clear at (10, 5) and red at (60, 50). The matrix must keep
        // its translate afterwards.
        Bitmap drawn = BitmapFactory.decodeFile(sticker.drawSticker(act, 2, 2));
        assertEquals("100x90", drawn.getWidth() + "x" + drawn.getHeight());
        assertEquals(0, Color.alpha(drawn.getPixel(10, 5)));
        assertEquals(Color.RED, drawn.getPixel(60, 50));
        float[] m = new float[9];
        sticker.getMatrix().getValues(m);
        assertEquals(10, m[Matrix.MTRANS_X], 0);
    }

    @Test
    public void doneFlattensStretchedAtImageSize() throws Exception {
        // A 600x200 image is wider than the shown layer can be, so done has to stretch the overlay
        // to the image's size.
        open(600, 200);
        tap(tool(R.id.checkOption), R.id.doneOption);
        Bitmap over = sv.createBitmap();
        shadowOf(act).clickMenuItem(R.id.done);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        Bitmap out = ScannerConstants.selectedImageBitmap;
        assertEquals(600, out.getWidth());
        assertEquals(200, out.getHeight());
        int under = 0;
        int clear = 0;
        // Each output x maps to overlay x = x * overlayWidth / 600 on the overlay's middle row;
        // for example, with a width of 300, x 100 maps to 50. Only columns where that pixel and
        // both neighbours are fully opaque (sum 765) must come out dark, and only fully clear ones
        // must stay white. Edges are skipped because scaling blends them.
        int oy = over.getHeight() / 2;
        for (int x = 0; x < 600; x++) {
            int ox = x * over.getWidth() / 600;
            int a = Color.alpha(over.getPixel(Math.max(ox - 1, 0), oy)) + Color.alpha(over.getPixel(ox, oy))
                    + Color.alpha(over.getPixel(Math.min(ox + 1, over.getWidth() - 1), oy));
            int red = Color.red(out.getPixel(x, 100));
            if (a == 3 * 255) {
                assertTrue(red < 40);
                under++;
            } else if (a == 0) {
                assertTrue(red > 215);
                clear++;
            }
        }
        // At least 60 dark and 300 white columns show that the mark was neither lost nor spread
        // across the width.
        assertTrue(under > 60 && clear > 300);
    }

    @Test
    public void backAndUpArrowAskCancelDiscardsOkSaves() throws Exception {
        // The shared bitmap is cleared so the null check below shows that cancelling wrote
        // nothing.
        ScannerConstants.selectedImageBitmap = null;
        open(200, 300);
        act.getOnBackPressedDispatcher().onBackPressed();
        TestSupport.idle();
        // Back must ask first rather than finish, even with no edits.
        assertFalse(act.isFinishing());
        tap(ShadowAlertDialog.getLatestAlertDialog(), R.id.cancel);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(act).getResultCode());
        assertNull(ScannerConstants.selectedImageBitmap);

        open(200, 300);
        tap(tool(R.id.checkOption), R.id.doneOption);
        // The up arrow goes through android.R.id.home and must show the same question. OK then
        // saves at the image's width of 200.
        shadowOf(act).clickMenuItem(android.R.id.home);
        TestSupport.idle();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Save your changes?", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        tap(ask, R.id.ok);
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
        assertEquals(200, ScannerConstants.selectedImageBitmap.getWidth());
    }
}
