/*
 * Drives the page screen opened from the document screen that DocumentTest.open prepares. The
 * helpers keep that screen in the static pdf and the opened page's file in page, so tests and
 * helpers share them. openPage clicks a tile and reads the page path from the FILE_MODEL extra
 * before TestSupport.next consumes that started intent. back passes an activity's result to the
 * screen below it. Crop, gallery change and signature each hand off to a further activity whose
 * result is fed back in the same way. The tests then check the JPEG on disk, the IS_UPDATE extra
 * and the main list.
 */
package com.lanletec.smartdocscanner;

import static com.lanletec.smartdocscanner.DocumentTest.back;
import static com.lanletec.smartdocscanner.TestSupport.idle;
import static com.lanletec.smartdocscanner.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.view.View;

import com.labters.documentscanner.helpers.ScannerConstants;
import com.labters.documentscanner.libraries.PolygonView;
import com.lanletec.smartdocscanner.activity.*;
import com.lanletec.smartdocscanner.model.FileModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.*;

/** Job 11: the page screen; crop, change, sign, share, print and delete a page. */
@RunWith(RobolectricTestRunner.class)
public class PageTest {
    static ImagePdfActivity pdf;
    static File page;

    /** Opens the first page of the document screen. */
    static ImageEditActivity openPage() {
        DocumentTest.click(pdf, 0);
        // The intent is peeked, not taken, so it is still queued for next to consume.
        page = new File(((FileModel) shadowOf(pdf).peekNextStartedActivity().getParcelableExtra("FILE_MODEL")).getPath());
        return next(pdf, ImageEditActivity.class);
    }

    /**
     * pages is the page count handed to DocumentTest.open.
     */
    static ImageEditActivity open(int pages) throws Exception {
        pdf = DocumentTest.open(pages);
        return openPage();
    }

    /** Presses back and hands the result to the document screen. */
    static Intent leave(ImageEditActivity edit) {
        edit.getOnBackPressedDispatcher().onBackPressed();
        back(pdf, edit);
        return shadowOf(edit).getResultIntent();
    }

    /** On the crop screen edit opened, moves the corners by shrink toward the centre and crops. */
    static void crop(ImageEditActivity edit, float shrink) {
        ImageCropActivity crop = next(edit, ImageCropActivity.class);
        PolygonView polygon = crop.findViewById(R.id.polygonView);
        Map<Integer, PointF> points = polygon.getPoints();
        // The centre is the midpoint of corners 0 and 3. Each corner moves to c + (p - c) *
        // shrink, so 0.5 halves its distance from the centre and 1 leaves it unchanged. For
        // example, with c.x = 150, a corner at x 0 moves to 75.
        PointF c = new PointF((points.get(0).x + points.get(3).x) / 2, (points.get(0).y + points.get(3).y) / 2);
        for (PointF p : points.values()) {
            p.set(c.x + (p.x - c.x) * shrink, c.y + (p.y - c.y) * shrink);
        }
        // The PointFs in the map were changed in place, and setPoints hands them back to the view.
        polygon.setPoints(points);
        shadowOf(crop).clickMenuItem(R.id.done);
        // idle lets the crop screen's queued work finish before its result is passed back.
        idle();
        back(edit, crop);
    }

    static void delete(ImageEditActivity edit, int button) {
        shadowOf(edit).clickMenuItem(R.id.delete);
        // button is the id of the confirm dialog's ok or cancel view.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(button).performClick();
    }

    @Test
    public void cropMakesThePageSmaller() throws Exception {
        ImageEditActivity edit = open(2);
        edit.findViewById(R.id.cropping).performClick();
        crop(edit, 0.5f);
        // The page starts 300 wide, as the share test shows, so halving the corners must make it
        // narrower.
        assertTrue(BitmapFactory.decodeFile(page.getPath()).getWidth() < 300);
        assertTrue(leave(edit).getBooleanExtra("IS_UPDATE", false));
    }

    @Test
    public void changeReplacesThePageThroughGalleryAndCrop() throws Exception {
        ImageEditActivity edit = open(2);
        edit.findViewById(R.id.changeImage).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivity();
        // A 150x90 green JPEG is returned as the gallery pick, as a file URI.
        File src = TestSupport.jpeg(new File(edit.getCacheDir(), "c.jpg"), 150, 90, Color.GREEN);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        idle();
        // A shrink of 1 keeps the corners where the crop screen placed them. The new page is then
        // at most 150 wide and green in the middle.
        crop(edit, 1f);
        Bitmap b = BitmapFactory.decodeFile(page.getPath());
        assertTrue(b.getWidth() <= 150 && Color.green(b.getPixel(b.getWidth() / 2, b.getHeight() / 2)) > 200);
    }

    @Test
    public void signOpensSignatureScreenOnThePageAndRewritesIt() throws Exception {
        ImageEditActivity edit = open(1);
        // The bytes are kept so the test can show that the signature screen rewrote the file.
        byte[] before = Files.readAllBytes(page.toPath());
        shadowOf(edit).clickMenuItem(R.id.signature);
        assertEquals(page.getPath(), shadowOf(edit).peekNextStartedActivity().getStringExtra("URI_TAG"));
        ImageSignatureActivity sign = next(edit, ImageSignatureActivity.class);
        shadowOf(sign).clickMenuItem(R.id.done);
        idle();
        back(edit, sign);
        assertFalse(Arrays.equals(before, Files.readAllBytes(page.toPath())));
        assertTrue(leave(edit).getBooleanExtra("IS_UPDATE", false));
    }

    @Test
    public void shareSendsThePageThroughTheFileProvider() throws Exception {
        ImageEditActivity edit = open(1);
        edit.findViewById(R.id.share).performClick();
        Intent send = shadowOf(edit).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        byte[] b = DocumentTest.read(send);
        // A width of 300 shows that the shared bytes are the page as created.
        assertEquals(300, BitmapFactory.decodeByteArray(b, 0, b.length).getWidth());
    }

    @Test
    public void printHandsThePageToThePrintManager() throws Exception {
        ImageEditActivity edit = open(1);
        String[] job = new String[1];
        // IPrintManager is loaded by name. The proxy replaces the print manager's service and
        // records the called method's name and first argument. A print call therefore leaves
        // "print " followed by the job name, which must be the page's file name.
        Class<?> api = Class.forName("android.print.IPrintManager");
        Object printManager = edit.getSystemService(Context.PRINT_SERVICE);
        ReflectionHelpers.setField(printManager, "mContext", edit);
        ReflectionHelpers.setField(printManager, "mService", Proxy.newProxyInstance(api.getClassLoader(), new Class<?>[]{api}, (p, m, a) -> {
            job[0] = m.getName() + " " + a[0];
            return null;
        }));
        edit.findViewById(R.id.print).performClick();
        assertEquals("print " + page.getName(), job[0]);
    }

    @Test
    public void deleteRemovesTheTileAndTheLastPageClosesTheDocument() throws Exception {
        ImageEditActivity edit = open(2);
        delete(edit, R.id.cancel);
        // Cancel must leave both the file and the screen in place.
        assertTrue(page.exists() && !edit.isFinishing());
        delete(edit, R.id.ok);
        assertFalse(page.exists());
        back(pdf, edit);
        // After one of the two pages is deleted, the document screen's count reads 2.
        assertEquals(2, DocumentTest.count(pdf));

        // Deleting the last remaining page and going back to main removes Doc1's folder and shows
        // the empty view.
        edit = openPage();
        delete(edit, R.id.ok);
        back(pdf, edit);
        back(DocumentTest.main, pdf);
        assertFalse(DocumentTest.doc("Doc1").exists());
        assertEquals(View.VISIBLE, DocumentTest.main.findViewById(R.id.defaultView).getVisibility());
    }

    @Test
    public void mainFollowsTheDiskAfterRenameThenDeleteAndEditThenDeleteAll() throws Exception {
        // Doc0 is an older document with one 30x40 page. Its time of 1000 keeps it after the
        // renamed document in the default newest-first order.
        TestSupport.jpeg(new File(DocumentTest.doc("Doc0"), "1.jpg"), 30, 40, Color.RED);
        DocumentTest.doc("Doc0").setLastModified(1000);
        pdf = DocumentTest.open(2);
        DocumentTest.rename(pdf, "Bills");
        ImageEditActivity edit = openPage();
        delete(edit, R.id.ok);
        back(pdf, edit);
        pdf.getOnBackPressedDispatcher().onBackPressed();
        back(DocumentTest.main, pdf);
        // After the rename and one page deletion, the main list reads Bills, then Doc0.
        assertEquals("Bills Doc0 ", DocumentTest.titles());

        DocumentTest.click(DocumentTest.main, 0);
        pdf = next(DocumentTest.main, ImagePdfActivity.class);
        edit = openPage();
        edit.findViewById(R.id.cropping).performClick();
        // The remaining page is cropped first and then deleted, which removes the whole Bills
        // document.
        crop(edit, 0.5f);
        leave(edit);
        edit = openPage();
        delete(edit, R.id.ok);
        back(pdf, edit);
        back(DocumentTest.main, pdf);
        assertEquals("Doc0 ", DocumentTest.titles());
    }

    @Test
    public void cancelledCropKeepsThePageAndBackReportsNoUpdate() throws Exception {
        ImageEditActivity edit = open(1);
        long before = page.length();
        edit.findViewById(R.id.cropping).performClick();
        ImageCropActivity crop = next(edit, ImageCropActivity.class);
        // If the cancelled result were used as a crop, this 5x5 bitmap would change the file; the
        // length check shows it was not used.
        ScannerConstants.selectedImageBitmap = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // receiveResult matches the pending request by the crop screen's intent and delivers
        // RESULT_CANCELED with no data.
        shadowOf(edit).receiveResult(crop.getIntent(), Activity.RESULT_CANCELED, null);
        Intent result = leave(edit);
        assertEquals(before, page.length());
        assertFalse(result.getBooleanExtra("IS_UPDATE", true));
    }
}
