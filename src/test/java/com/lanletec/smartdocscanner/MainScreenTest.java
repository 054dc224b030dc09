/*
 * Exercises the main screen against real folders under the app's root path. The static helpers
 * create those folders before TestSupport.startMain, so the screen's first scan sees them. Rows
 * are read by forcing each RecyclerView to measure and lay out at 1080 px wide, which gives every
 * adapter position a view holder, and names gathers their title text. Menu actions go through the
 * bottom app bar's menu. Dialogs, toasts and popups are fetched from Robolectric's shadows right
 * after the click that opens them. Each test sets up disk state, starts the screen, acts, then
 * checks lists, titles and visibilities.
 */
package com.lanletec.smartdocscanner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.lanletec.smartdocscanner.activity.MainActivity;
import com.lanletec.smartdocscanner.activity.SplashActivity;
import com.lanletec.smartdocscanner.utility.AppConstant;
import com.lanletec.smartdocscanner.utility.AppPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The main screen's jobs 2-5, 14, 15, 17 and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Creates a folder under the root path and sets its modification time, which gives the date
     * sorts a known order.
     */
    static File dir(String name, long time) {
        File f = new File(AppConstant.getRootPath(RuntimeEnvironment.getApplication()), name);
        f.mkdirs();
        f.setLastModified(time);
        return f;
    }

    /**
     * The time is set again because writing p.jpg changes the folder's modification time. The
     * later test shows that a folder holding a file directly is listed as a document.
     */
    static File doc(String name, long time) throws Exception {
        File d = dir(name, time);
        TestSupport.jpeg(new File(d, "p.jpg"), 8, 8, Color.RED);
        d.setLastModified(time);
        return d;
    }

    /**
     * A height spec of 0 is UNSPECIFIED with size 0, so the list grows to its full content height
     * and lays out every row. Without the layout pass, findViewHolderForAdapterPosition would find
     * no holders.
     */
    static RecyclerView.ViewHolder row(MainActivity m, int list, int i) {
        RecyclerView rv = m.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i);
    }

    /**
     * Goes through the adapter's item count and reads each row's title, laying the list out again
     * for every row.
     */
    static List<String> names(MainActivity m, int list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) m.findViewById(list)).getAdapter().getItemCount(); i++) {
            out.add(((TextView) row(m, list, i).itemView.findViewById(R.id.title)).getText().toString());
        }
        return out;
    }

    /**
     * performIdentifierAction runs the item's action as a tap would, without showing the menu.
     */
    static void menu(MainActivity m, int id) {
        ((BottomAppBar) m.findViewById(R.id.bottom_app_bar)).getMenu().performIdentifierAction(id, 0);
    }

    static int vis(MainActivity m, int id) {
        return m.findViewById(id).getVisibility();
    }

    static String title(MainActivity m) {
        return m.getSupportActionBar().getTitle().toString();
    }

    /**
     * Assumes the dialog opened by the create-folder action is the latest dialog shown.
     */
    static void createFolder(MainActivity m, String name) {
        menu(m, R.id.createFolder);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit)).setText(name);
        d.findViewById(R.id.ok).performClick();
    }

    @Test
    public void job2_listsShowFoldersAndDocuments() throws Exception {
        // An empty folder is expected in the folder list, and a folder holding a JPEG in the file
        // list.
        dir("Empty", 1000);
        doc("Receipt", 2000);
        MainActivity m = TestSupport.startMain();
        assertEquals(Arrays.asList("Empty"), names(m, R.id.folderList));
        assertEquals(Arrays.asList("Receipt"), names(m, R.id.fileList));
        assertEquals(View.VISIBLE, vis(m, R.id.folderTitle));
        assertEquals(View.VISIBLE, vis(m, R.id.fileTitle));
        assertEquals(View.GONE, vis(m, R.id.defaultView));
        assertEquals(m.getString(R.string.app_name), title(m));
    }

    @Test
    public void job3_createFolderThenSameNameIsRefused() {
        MainActivity m = TestSupport.startMain();
        createFolder(m, "A");
        assertTrue(new File(AppConstant.getRootPath(m), "A").isDirectory());
        assertEquals(Arrays.asList("A"), names(m, R.id.folderList));
        assertEquals(View.GONE, vis(m, R.id.defaultView));
        // A second folder with the same name must be refused with a toast and must not add a row.
        createFolder(m, "A");
        assertEquals("Same folder exists", ShadowToast.getTextOfLatestToast());
        assertEquals(1, names(m, R.id.folderList).size());
    }

    @Test
    public void job4_sortSheetAppliesEachOrderAndShowsItChecked() {
        // Times are a=1000, b=2000, C=3000. A to Z gives [C, a, b] because uppercase letters come
        // before lowercase ones in this order. Date ascending gives a, b, C.
        dir("b", 2000);
        dir("C", 3000);
        dir("a", 1000);
        MainActivity m = TestSupport.startMain();
        int[] ids = {R.id.nameAtoZ, R.id.nameZtoA, R.id.sortByDateAsc, R.id.sortByDateDesc};
        String[] orders = {"[C, a, b]", "[b, a, C]", "[a, b, C]", "[C, b, a]"};
        // Date descending is taken as the order checked when the screen first opens. After that,
        // each reopening of the sheet must show the previous choice checked.
        int checked = R.id.sortByDateDesc;
        for (int i = 0; i < ids.length; i++) {
            menu(m, R.id.sort);
            Dialog sheet = ShadowDialog.getLatestDialog();
            assertTrue(((RadioButton) sheet.findViewById(checked)).isChecked());
            sheet.findViewById(ids[i]).performClick();
            assertFalse(sheet.isShowing());
            assertEquals(orders[i], names(m, R.id.folderList).toString());
            checked = ids[i];
        }
    }

    @Test
    public void job5_job17_folderOpensAndBackReturnsAtOnce() throws Exception {
        // Work holds only the folder Inner, and Inner holds the JPEG. So Work is listed as a
        // folder, and inside it Inner is listed as a document.
        TestSupport.jpeg(new File(dir("Work", 1000), "Inner/p.jpg"), 8, 8, Color.RED);
        MainActivity m = TestSupport.startMain();
        assertEquals(View.GONE, vis(m, R.id.frmMainBannerView));
        assertEquals(1, ((android.view.ViewGroup) m.findViewById(R.id.bannerView)).getChildCount());
        row(m, R.id.folderList, 0).itemView.performClick();
        // The scan has run (io is synchronous in tests); the shown lists change only on the main thread.
        assertEquals(Arrays.asList("Work"), names(m, R.id.folderList));
        // idle runs the queued main-thread work, and only then do the lists switch to Work's
        // contents.
        TestSupport.idle();
        assertEquals("Work", title(m));
        assertEquals(Arrays.asList("Inner"), names(m, R.id.fileList));
        assertTrue((m.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertFalse(((BottomAppBar) m.findViewById(R.id.bottom_app_bar)).getMenu().findItem(R.id.createFolder).isVisible());
        // Up from a subfolder must return to the root list, bring back the create-folder item and
        // not finish the activity.
        m.onSupportNavigateUp();
        TestSupport.idle();
        assertEquals(m.getString(R.string.app_name), title(m));
        assertEquals(Arrays.asList("Work"), names(m, R.id.folderList));
        assertTrue(((BottomAppBar) m.findViewById(R.id.bottom_app_bar)).getMenu().findItem(R.id.createFolder).isVisible());
        assertFalse(m.isFinishing());
    }

    /**
     * Finds the view whose content description is "Menu" inside the bottom app bar, taps the first
     * match and returns the dialog it opened.
     */
    Dialog openMenuSheet(MainActivity m) {
        ArrayList<View> out = new ArrayList<>();
        m.findViewById(R.id.bottom_app_bar).findViewsWithText(out, "Menu", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        out.get(0).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void job14_menuSheetItems() {
        MainActivity m = TestSupport.startMain();
        Dialog sheet = openMenuSheet(m);
        sheet.findViewById(R.id.setting).performClick();
        assertFalse(sheet.isShowing());
        // Setting closes the sheet without starting any activity.
        assertNull(shadowOf(m).getNextStartedActivity());
        sheet = openMenuSheet(m);
        sheet.findViewById(R.id.signature).performClick();
        // Signature replaces the sheet with a different dialog, which is showing.
        assertNotSame(sheet, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        openMenuSheet(m).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Share starts a chooser around a send intent whose text ends with this package's id.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + m.getPackageName()));
        openMenuSheet(m).findViewById(R.id.termsOfService).performClick();
        assertEquals(AppConstant.TERMS_OF_SERVICE_URL, shadowOf(m).getNextStartedActivity().getDataString());
        openMenuSheet(m).findViewById(R.id.privacyPolicy).performClick();
        assertEquals(AppConstant.PRIVACY_POLICY_URL, shadowOf(m).getNextStartedActivity().getDataString());
        openMenuSheet(m).findViewById(R.id.rateUs).performClick();
        // OK in the rate dialog records the rate-us action and opens the store page through the
        // market scheme for this package.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        assertTrue(AppPref.IsRateUsAction(m));
        assertEquals("market://details?id=" + m.getPackageName(), shadowOf(m).getNextStartedActivity().getDataString());
    }

    @Test
    public void job15_backAtRootRatesThenRatesActionThenFinishes() {
        MainActivity m = TestSupport.startMain();
        // The first back press at the root shows the rate dialog and stores IsRateUs. The activity
        // stays open while the dialog is up.
        m.onBackPressed();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        assertTrue(AppPref.IsRateUs(m));
        rate.findViewById(R.id.btnCancel).performClick();
        // A new main screen is expected to see isRated set, so back now shows a different dialog.
        m = TestSupport.startMain();
        assertTrue(SplashActivity.isRated);
        m.onBackPressed();
        Dialog action = ShadowDialog.getLatestDialog();
        assertNotSame(rate, action);
        assertTrue(action.isShowing());
        assertFalse(m.isFinishing());
        action.findViewById(R.id.btnCancel).performClick();
        // With both dialogs cancelled, this third back press finishes. The action flag stays false
        // because OK was never pressed.
        m.onBackPressed();
        assertTrue(m.isFinishing());
        assertFalse(AppPref.IsRateUsAction(m));
    }

    @Test
    public void getFilesClassesEmptyDirsAndPlainFilesAsFoldersAndFilledDirsAsDocuments() throws Exception {
        // Four entries are set up: an empty folder, a folder with a JPEG, a folder holding only an
        // empty subfolder, and a plain JPEG at the root. Only the folder with a direct file counts
        // as a document. The other three, including the plain file, go to the folder list.
        dir("Empty", 1000);
        doc("Doc", 2000);
        new File(dir("Nest", 3000), "sub").mkdirs();
        TestSupport.jpeg(new File(AppConstant.getRootPath(RuntimeEnvironment.getApplication()), "loose.jpg"), 4, 4, Color.BLUE);
        MainActivity m = TestSupport.startMain();
        assertEquals(3, names(m, R.id.folderList).size());
        assertTrue(names(m, R.id.folderList).containsAll(Arrays.asList("Empty", "Nest", "loose.jpg")));
        assertEquals(Arrays.asList("Doc"), names(m, R.id.fileList));
    }

    @Test
    public void nameOrderIsCaseSensitiveAndDateOrderUsesLastModified() throws Exception {
        // Times are b=1000, B=2000, a=3000. The default date-descending order gives a, B, b. A to
        // Z gives B, a, b, with uppercase first. Date ascending gives b, B, a.
        doc("b", 1000);
        doc("B", 2000);
        doc("a", 3000);
        MainActivity m = TestSupport.startMain();
        assertEquals("[a, B, b]", names(m, R.id.fileList).toString());
        menu(m, R.id.sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.nameAtoZ).performClick();
        assertEquals("[B, a, b]", names(m, R.id.fileList).toString());
        menu(m, R.id.sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.sortByDateAsc).performClick();
        assertEquals("[b, B, a]", names(m, R.id.fileList).toString());
    }

    @Test
    public void emptyRootShowsDefaultViewAndDeletingLastRowBringsItBack() {
        dir("Old", 1000);
        MainActivity m = TestSupport.startMain();
        assertEquals(View.GONE, vis(m, R.id.defaultView));
        // The file title is hidden because there are no documents.
        assertEquals(View.GONE, vis(m, R.id.fileTitle));
        row(m, R.id.folderList, 0).itemView.findViewById(R.id.more).performClick();
        android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly with its delete item, in place of tapping the item.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(new File(AppConstant.getRootPath(m), "Old").exists());
        assertEquals(0, names(m, R.id.folderList).size());
        // Once the last row is gone, the default view returns and the folder title hides.
        assertEquals(View.VISIBLE, vis(m, R.id.defaultView));
        assertEquals(View.GONE, vis(m, R.id.folderTitle));
    }
}
