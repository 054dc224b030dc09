package com.lanletec.smartdocscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.smartdocscanner.activity.ImageCropActivity;
import com.lanletec.smartdocscanner.activity.ImagePdfActivity;
import com.lanletec.smartdocscanner.activity.MainActivity;
import com.lanletec.smartdocscanner.model.FileModel;
import com.lanletec.smartdocscanner.utility.AppConstant;
import com.lanletec.smartdocscanner.utility.AppPref;
import com.lanletec.smartdocscanner.utility.ScaleImageMatrix;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** Issue 5: the document screen. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {
    static MainActivity main;
    static Intent toPdf;

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static File doc(String name) {
        return new File(AppConstant.getRootPath(app()), name);
    }

    /** Makes Doc1 with n pages, starts the app and opens the document's row. */
    static ImagePdfActivity open(int n) throws Exception {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        for (int i = 0; i < n; i++) {
            TestSupport.jpeg(new File(doc("Doc1"), "p" + i + ".jpg"), 300, 400 + 100 * i, Color.rgb(60 * i, 90, 200));
        }
        main = TestSupport.startMain();
        click(main, 0);
        toPdf = shadowOf(main).peekNextStartedActivity();
        return TestSupport.next(main, ImagePdfActivity.class);
    }

    /** Taps row i of the activity's fileList. */
    static void click(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.fileList);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(i).itemView.performClick();
        TestSupport.idle();
    }

    /** Hands child's result back to parent, which launched it. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        TestSupport.idle();
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; i < 1000 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        assertTrue(c.getAsBoolean());
    }

    /** Taps button (share or download), picks images or PDF and a quality, and saves. */
    static void save(Activity a, int button, boolean images, int quality) {
        ShadowToast.reset();
        a.findViewById(button).performClick();
        TestSupport.idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(images ? R.id.image : R.id.pdf).performClick();
        if (quality != 0) {
            ((RadioButton) sheet.findViewById(quality)).setChecked(true);
        }
        sheet.findViewById(R.id.save).performClick();
    }

    /** Shares, answers the share question and returns the intent inside the chooser. */
    static Intent share(Activity a, boolean images, int quality) throws Exception {
        save(a, R.id.share, images, quality);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.findViewById(R.id.ok).performClick();
        assertTrue(!ask.isShowing());
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static int pdfPages(Uri uri) throws Exception {
        try (PDDocument pdf = PDDocument.load(app().getContentResolver().openInputStream(uri))) {
            assertEquals(595, (int) pdf.getPage(0).getMediaBox().getWidth());
            return pdf.getNumberOfPages();
        }
    }

    /** Stands in for the system's media provider: rows are kept in a list, files in the cache. */
    public static class Media extends ContentProvider {
        final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size() - 1);
        }

        File file(Uri uri) {
            return new File(getContext().getCacheDir(), "media" + ContentUris.parseId(uri));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    @Test
    public void gridShowsPagesThenAddTile() throws Exception {
        ImagePdfActivity pdf = open(2);
        RecyclerView grid = pdf.findViewById(R.id.fileList);
        assertEquals(3, grid.getAdapter().getItemCount());
        click(pdf, 1);
        FileModel page = shadowOf(pdf).getNextStartedActivity().getParcelableExtra("FILE_MODEL");
        assertEquals(doc("Doc1").getPath(), new File(page.getPath()).getParent());
        click(pdf, 2);
        assertEquals(Manifest.permission.CAMERA, shadowOf(pdf).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void addPageFromGalleryThroughCrop() throws Exception {
        ImagePdfActivity pdf = open(2);
        pdf.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File src = TestSupport.jpeg(new File(app().getCacheDir(), "g.jpg"), 200, 300, Color.RED);
        shadowOf(pdf).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        TestSupport.idle();
        ImageCropActivity crop = TestSupport.next(pdf, ImageCropActivity.class);
        shadowOf(crop).clickMenuItem(R.id.done);
        TestSupport.idle();
        back(pdf, crop);
        assertEquals(3, doc("Doc1").list().length);
        assertEquals(4, ((RecyclerView) pdf.findViewById(R.id.fileList)).getAdapter().getItemCount());
    }

    @Test
    public void renameThenShareDownloadAndBackUpdatesMainList() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        ImagePdfActivity pdf = open(2);
        pdf.findViewById(R.id.rename).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit)).setText("Bills");
        d.findViewById(R.id.ok).performClick();
        assertEquals(2, doc("Bills").list().length);
        assertEquals(2, pdfPages(share(pdf, false, 0).getParcelableExtra(Intent.EXTRA_STREAM)));
        save(pdf, R.id.download, true, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(2, media.rows.size());
        click(pdf, 0);
        FileModel page = shadowOf(pdf).getNextStartedActivity().getParcelableExtra("FILE_MODEL");
        assertTrue(new File(page.getPath()).isFile());

        pdf.getOnBackPressedDispatcher().onBackPressed();
        back(main, pdf);
        click(main, 0);
        assertEquals("Bills", ((FileModel) shadowOf(main).getNextStartedActivity().getParcelableExtra("FILE_MODEL")).getName());
    }

    @Test
    public void shareAsPdfHasOnePagePerImage() throws Exception {
        Intent send = share(open(3), false, 0);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanletec.smartdocscanner.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Doc1.pdf"));
        assertEquals(3, pdfPages(uri));
    }

    @Test
    public void shareAsImagesSendsOneJpegPerPage() throws Exception {
        Intent send = share(open(2), true, 0);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (int i = 0; i < 2; i++) {
            assertTrue(uris.get(i).getLastPathSegment().matches("Doc1_" + i + "_\\d+\\.jpg"));
            try (InputStream in = app().getContentResolver().openInputStream(uris.get(i))) {
                assertTrue(android.graphics.BitmapFactory.decodeStream(in).getWidth() > 0);
            }
        }
    }

    @Test
    public void downloadAsPdfAndImagesGoesToMediaStoreDownloads() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        ImagePdfActivity pdf = open(2);
        save(pdf, R.id.download, false, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Saved into Download/DocScanner Directory!", ShadowToast.getTextOfLatestToast());
        assertEquals("Doc1", media.rows.get(0).getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("Download/DocScanner", media.rows.get(0).getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        try (PDDocument d = PDDocument.load(media.file(ContentUris.withAppendedId(Uri.EMPTY, 0)))) {
            assertEquals(2, d.getNumberOfPages());
        }
        save(pdf, R.id.download, true, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(3, media.rows.size());
        assertTrue(media.rows.get(2).getAsString(MediaStore.MediaColumns.DISPLAY_NAME).matches("Doc1_1_\\d+\\.jpg"));
        assertTrue(android.graphics.BitmapFactory.decodeFile(media.file(ContentUris.withAppendedId(Uri.EMPTY, 2)).getPath()).getWidth() > 0);
    }

    @Test
    public void pageFitsInsideTheBoxKeepingAspect() {
        ScaleImageMatrix wide = new ScaleImageMatrix(1000, 500);
        wide.scaleToFit(595, 841);
        assertEquals(595f, wide.getScaledWidth(), 0.01);
        assertEquals(297.5f, wide.getScaledHeight(), 0.01);
        ScaleImageMatrix small = new ScaleImageMatrix(100, 200);
        small.scaleToFit(595, 841);
        assertEquals(420.5f, small.getScaledWidth(), 0.01);
        assertEquals(841f, small.getScaledHeight(), 0.01);
    }

    @Test
    public void maximumQualityGivesTheLargestPdfAndIsRemembered() throws Exception {
        Bitmap noise = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        Random r = new Random(1);
        for (int i = 0; i < 400 * 400; i++) {
            noise.setPixel(i % 400, i / 400, r.nextInt() | 0xFF000000);
        }
        File page = new File(doc("Doc1"), "n.jpg");
        page.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(page)) {
            noise.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ImagePdfActivity pdf = open(0);
        long regular = size(share(pdf, false, R.id.regular));
        assertEquals(85, AppPref.getQuality(pdf));
        long maximum = size(share(pdf, false, R.id.maximum));
        assertEquals(97, AppPref.getQuality(pdf));
        assertTrue(maximum + " > " + regular, maximum > regular);
        pdf.findViewById(R.id.share).performClick();
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.maximum)).isChecked());
    }

    static long size(Intent send) throws Exception {
        try (InputStream in = app().getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes().length;
        }
    }
}
