/*
 * Robolectric tests of the document screen, ImagePdfActivity. They cover its grid of pages and its
 * add tile, adding a page through the crop screen, renaming, and sharing or downloading as a PDF
 * or as JPEGs. open writes page files and navigates main to the screen, keeping main in a static
 * field so that later helpers and back can reach it. save and share run the share/download sheet
 * and its follow-up dialog. read, pages and heights open what was produced, and the Media provider
 * records what a download inserts into the media store.
 */
package com.lanletec.smartdocscanner;

import static com.lanletec.smartdocscanner.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.lanletec.smartdocscanner.activity.*;
import com.lanletec.smartdocscanner.model.FileModel;
import com.lanletec.smartdocscanner.utility.*;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.function.BooleanSupplier;

/** Job 10: the document screen; its pages, adding, renaming, sharing and downloading. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTest {
    /**
     * Set by each open and read by titles, count and the final back into main, so it always points
     * at the most recently started main.
     */
    static MainActivity main;

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static File doc(String name) {
        return new File(AppConstant.getRootPath(app()), name);
    }

    /** Page i's name: pages are named by the time they were made. */
    static String name(int i) {
        // All names have the same number of digits and are 7 apart. For example, name(0) is
        // 1700000000000.jpg and name(2) is 1700000000014.jpg, so name order matches numeric order.
        return (1700000000000L + 7 * i) + ".jpg";
    }

    /** Makes Doc1 with n pages, each taller than the last, starts the app and opens its row. */
    static ImagePdfActivity open(int n) throws Exception {
        // Pages are written from the last to the first, so an order taken from write time would
        // come out reversed and fail the checks that expect name order. Page i is 300 x (400 +
        // 100i), so heights go 400, 500, 600.
        for (int i = n - 1; i >= 0; i--) {
            TestSupport.jpeg(new File(doc("Doc1"), name(i)), 300, 400 + 100 * i, Color.rgb(60 * i, 90, 200));
        }
        main = TestSupport.startMain();
        click(main, 0);
        return TestSupport.next(main, ImagePdfActivity.class);
    }

    /** Row i of the activity's fileList, laid out. */
    static View row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.fileList);
        // Forces a 1000x4000 layout so the RecyclerView binds view holders; without a layout,
        // findViewHolderForAdapterPosition has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps row i of the activity's fileList. */
    static void click(Activity a, int i) {
        row(a, i).performClick();
        idle();
    }

    /** The titles of main's document rows. */
    static String titles() {
        String titles = "";
        for (int i = 0; i < count(main); i++) {
            // Each title is followed by one space, so two rows give a string like "Bills Doc1 ".
            titles += ((TextView) row(main, i).findViewById(R.id.title)).getText() + " ";
        }
        return titles;
    }

    /** Renames the open document through its rename dialog. */
    static void rename(ImagePdfActivity pdf, String name) {
        pdf.findViewById(R.id.rename).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit)).setText(name);
        d.findViewById(R.id.ok).performClick();
    }

    static int count(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.fileList)).getAdapter().getItemCount();
    }

    /** Hands the finished child's result to parent, which launched it. */
    static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own launching intent stands as the request, together with whatever result
        // code and result intent the child set before finishing.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    static void waitFor(BooleanSupplier c) throws Exception {
        // Polls up to 1000 times, 10 ms apart, so about 10 s, and runs idle on each pass so that
        // posted callbacks can land. The final assert fails the test if the condition never became
        // true.
        for (int i = 0; i < 1000 && !c.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(c.getAsBoolean());
    }

    /** Taps share or download, picks the type and a quality (0: as stored), saves. */
    static void save(Activity a, int button, boolean images, int quality) {
        // Clears earlier toasts so that a waitFor on the latest toast can only succeed on one this
        // save produces.
        ShadowToast.reset();
        a.findViewById(button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(images ? R.id.image : R.id.pdf).performClick();
        // Zero leaves the radio buttons as the sheet opened them, which is how a test checks the
        // stored quality.
        if (quality != 0) {
            ((RadioButton) sheet.findViewById(quality)).setChecked(true);
        }
        sheet.findViewById(R.id.save).performClick();
    }

    /** Shares, says yes to the share question and returns the intent inside the chooser. */
    static Intent share(Activity a, boolean images, int quality) throws Exception {
        save(a, R.id.share, images, quality);
        // The share question can appear only after later idles, so it is polled for rather than
        // checked once.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ask.findViewById(R.id.ok).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT, and that inner intent carries
        // the stream.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static byte[] read(Intent send) throws Exception {
        try (InputStream i = app().getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return i.readAllBytes();
        }
    }

    static int pages(byte[] b) throws Exception {
        try (PDDocument pdf = PDDocument.load(b)) {
            // Every PDF read here must have a first page whose media box is 595 wide once
            // truncated to an int.
            assertEquals(595, (int) pdf.getPage(0).getMediaBox().getWidth());
            return pdf.getNumberOfPages();
        }
    }

    /** The height of each page's image, in page order. */
    static List<Integer> heights(byte[] b) throws Exception {
        List<Integer> heights = new ArrayList<>();
        try (PDDocument pdf = PDDocument.load(b)) {
            for (PDPage page : pdf.getPages()) {
                PDResources r = page.getResources();
                // Takes the first XObject on each page as its image, so it expects one image per
                // page.
                heights.add(((PDImageXObject) r.getXObject(r.getXObjectNames().iterator().next())).getHeight());
            }
        }
        return heights;
    }

    /** Stands in for the system's media provider. */
    public static class Media extends SearchRecentSuggestionsProvider {
        final List<ContentValues> rows = new ArrayList<>();

        public Media() {
            // Sets the authority, "media", that setupContentProvider registers it under.
            setupSuggestions("media", 1);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // The id is the row's index, so the first insert gets id 0, the same id that file(0)
            // reads back.
            return ContentUris.withAppendedId(uri, rows.size() - 1);
        }

        File file(long id) {
            return new File(getContext().getCacheDir(), "media" + id);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The mode string, for example "w", is parsed into descriptor flags, and the file is
            // opened in the cache dir as "media" plus the id.
            return ParcelFileDescriptor.open(file(ContentUris.parseId(uri)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Test
    public void gridShowsPagesThenAddTile() throws Exception {
        ImagePdfActivity pdf = open(2);
        // Two pages plus the trailing add tile make three rows.
        assertEquals(3, count(pdf));
        click(pdf, 1);
        FileModel page = shadowOf(pdf).getNextStartedActivity().getParcelableExtra("FILE_MODEL");
        assertEquals(doc("Doc1").getPath(), new File(page.getPath()).getParent());
        click(pdf, 2);
        // The add tile at index 2 starts with a CAMERA permission request.
        assertEquals(Manifest.permission.CAMERA, shadowOf(pdf).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void addPageFromGalleryThroughCrop() throws Exception {
        ImagePdfActivity pdf = open(2);
        pdf.findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(pdf).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File src = TestSupport.jpeg(new File(app().getCacheDir(), "g.jpg"), 200, 300, Color.RED);
        // The gallery result is a file URI, and the screen reacts by starting the crop screen.
        shadowOf(pdf).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(src)));
        idle();
        ImageCropActivity crop = TestSupport.next(pdf, ImageCropActivity.class);
        shadowOf(crop).clickMenuItem(R.id.done);
        idle();
        back(pdf, crop);
        // The new page lands in Doc1 beside the two old ones, and the grid grows to three pages
        // plus the tile.
        assertEquals(3, doc("Doc1").list().length);
        assertEquals(4, count(pdf));
        click(pdf, 2);
        // The added page sits at index 2, after the two existing ones, and its name sorts after
        // name(1).
        assertTrue(((FileModel) shadowOf(pdf).getNextStartedActivity().getParcelableExtra("FILE_MODEL")).getName().compareTo(name(1)) > 0);
    }

    @Test
    public void renameThenShareDownloadAndBackUpdatesMainList() throws Exception {
        // Downloads go into this provider, which counts its inserted rows.
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        ImagePdfActivity pdf = open(2);
        rename(pdf, "Bills");
        assertEquals(2, doc("Bills").list().length);
        assertEquals(2, pages(read(share(pdf, false, 0))));
        save(pdf, R.id.download, true, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // A download as images inserts one media row per page, so two rows for two pages.
        assertEquals(2, media.rows.size());

        shadowOf(pdf).clickMenuItem(android.R.id.home);
        // The up arrow must flag IS_UPDATE so that main reloads and shows the new name.
        assertTrue(shadowOf(pdf).getResultIntent().getBooleanExtra("IS_UPDATE", false));
        back(main, pdf);
        click(main, 0);
        assertEquals("Bills", ((FileModel) shadowOf(main).getNextStartedActivity().getParcelableExtra("FILE_MODEL")).getName());
    }

    @Test
    public void pagesKeepTheOrderTheyWereMadeInGridPdfAndMainThumbnail() throws Exception {
        ImagePdfActivity pdf = open(3);
        // Main's row points at the first page by name, even though that file was written last.
        assertTrue(((FileModel) pdf.getIntent().getParcelableExtra("FILE_MODEL")).getFirstFilePath().endsWith(name(0)));
        for (int i = 0; i < 3; i++) {
            click(pdf, i);
            assertEquals(name(i), ((FileModel) shadowOf(pdf).getNextStartedActivity().getParcelableExtra("FILE_MODEL")).getName());
        }
        Intent send = share(pdf, false, 0);
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Doc1.pdf"));
        List<Integer> heights = heights(read(send));
        // The heights of 400, 500 and 600 must come out in that order, which proves the PDF
        // follows name order.
        assertTrue(heights.toString(), heights.get(0) < heights.get(1) && heights.get(1) < heights.get(2));
    }

    @Test
    public void shareAsImagesSendsOneJpegPerPage() throws Exception {
        Intent send = share(open(2), true, 0);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        for (int i = 0; i < 2; i++) {
            // Each file is named Doc1, then the page index, then a run of digits, then .jpg.
            assertTrue(uris.get(i).getLastPathSegment().matches("Doc1_" + i + "_\\d+\\.jpg"));
            try (InputStream in = app().getContentResolver().openInputStream(uris.get(i))) {
                assertTrue(BitmapFactory.decodeStream(in).getWidth() > 0);
            }
        }
    }

    @Test
    public void downloadAsPdfGoesToMediaStoreDownloads() throws Exception {
        Media media = Robolectric.setupContentProvider(Media.class, "media");
        ImagePdfActivity pdf = open(2);
        save(pdf, R.id.download, false, 0);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Saved into Download/DocScanner Directory!", ShadowToast.getTextOfLatestToast());
        assertEquals("Doc1", media.rows.get(0).getAsString("_display_name"));
        assertEquals("Download/DocScanner", media.rows.get(0).getAsString("relative_path"));
        // The PDF bytes were written through openFile into media0, the file behind the first row.
        assertEquals(2, pages(Files.readAllBytes(media.file(0).toPath())));
    }

    @Test
    public void storedQualityIsUsedAndMaximumGivesTheLargestPdf() throws Exception {
        File page = new File(doc("Doc1"), "n.jpg");
        page.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(page)) {
            // Seeded random pixels, 400x400 = 160000 of them, barely compress, so the JPEG size
            // depends strongly on quality and the sizes below can be compared with each other.
            Bitmap.createBitmap(new Random(1).ints(160000).toArray(), 400, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // The stored quality is set before the screen opens, and open(0) writes no pages, so n.jpg
        // is Doc1's only page.
        AppPref.setQuality(app(), 97);
        ImagePdfActivity pdf = open(0);
        // A new process starts with the field's own value.
        ReflectionHelpers.setStaticField(ImagePdfActivity.class, "quality", 0.75f);
        // The first share uses the stored 97. Choosing regular stores 85, and choosing maximum
        // stores 97 again.
        int stored = read(share(pdf, false, 0)).length;
        int regular = read(share(pdf, false, R.id.regular)).length;
        assertEquals(85, AppPref.getQuality(pdf));
        int maximum = read(share(pdf, false, R.id.maximum)).length;
        assertEquals(97, AppPref.getQuality(pdf));
        assertTrue(maximum + " > " + regular, maximum > regular);
        // The stored share matches maximum byte for byte, so it used the stored 97 and not the
        // static field's 0.75.
        assertEquals(maximum, stored);
        pdf.findViewById(R.id.share).performClick();
        // The sheet opens with the stored quality already chosen.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.maximum)).isChecked());
    }
}
