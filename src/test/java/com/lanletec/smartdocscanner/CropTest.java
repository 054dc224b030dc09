/*
 * Robolectric tests that drive a new document from the gallery, the camera or a shared image
 * through the crop screen and into the documents root, and that check the crop screen's own
 * geometry and buttons. The static helpers chain in a fixed order. pick opens the sheet and starts
 * the source, the test feeds that source's result back to main, and crop then runs the
 * ImageCropActivity that main started and returns its result code. assertOneDocument checks what
 * landed on disk and in the list. open and cropAt build a crop screen on a known PNG and read the
 * cropped bitmap back from ScannerConstants.
 */
package com.lanletec.smartdocscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.labters.documentscanner.helpers.ScannerConstants;
import com.labters.documentscanner.libraries.PolygonView;
import com.lanletec.smartdocscanner.activity.ImageCropActivity;
import com.lanletec.smartdocscanner.activity.MainActivity;
import com.lanletec.smartdocscanner.utility.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

/** Jobs 6-9: new documents from the gallery, the camera and a share, through the crop screen. */
@RunWith(RobolectricTestRunner.class)
public class CropTest {
    Context app = RuntimeEnvironment.getApplication();

    File jpeg(String name, int w, int h) throws Exception {
        // Each source image is a solid red JPEG in the cache dir; the document tests check only
        // its size, not its colour.
        return TestSupport.jpeg(new File(app.getCacheDir(), name), w, h, Color.RED);
    }

    /** Taps the FAB and the given choice of the pick sheet. */
    static void pick(MainActivity main, int choice) {
        main.findViewById(R.id.fab).performClick();
        // The choice is looked up inside the latest dialog, so the FAB's sheet must be the last
        // dialog shown.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
    }

    /** Runs the crop screen main opened and hands its result back. */
    static void crop(Activity main) {
        Intent r = shadowOf(main).getNextStartedActivity();
        // The crop screen is built from the exact intent main started, so the later receiveResult
        // can match it back to main's request.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, r).setup().get();
        TestSupport.idle();
        shadowOf(crop).clickMenuItem(R.id.done);
        TestSupport.idle();
        assertTrue(crop.isFinishing());
        // Only the result code travels back and the data is null; the cropped image is left in
        // ScannerConstants.selectedImageBitmap, as cropAt reads it.
        shadowOf(main).receiveResult(r, shadowOf(crop).getResultCode(), null);
        TestSupport.idle();
    }

    /** The root holds one document of one w x h JPEG, listed. */
    static void assertOneDocument(MainActivity main, int w, int h) {
        // Exactly one folder is expected under the root, and it must hold exactly one file, the
        // single cropped page.
        File[] docs = new File(AppConstant.getRootPath(main)).listFiles();
        assertEquals(1, docs.length);
        assertEquals(1, docs[0].listFiles().length);
        Bitmap page = BitmapFactory.decodeFile(docs[0].listFiles()[0].getPath());
        // The size is compared as one "WxH" string, so a failure shows both sides at once.
        assertEquals(w + "x" + h, page.getWidth() + "x" + page.getHeight());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.fileList)).getAdapter().getItemCount());
    }

    @Test
    public void galleryPickIsCroppedAndSavedAsNewDocument() throws Exception {
        MainActivity main = TestSupport.startMain();
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The resolver returns this 60x40 JPEG when main opens the picked content URI, as if the
        // media store held it.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(jpeg("g.jpg", 60, 40)));
        pick(main, R.id.gallery);
        Intent gallery = shadowOf(main).getNextStartedActivity();
        // The gallery returns the image as the result's data URI. Done is later tapped without
        // moving the corners, so the page is expected at the full 60x40.
        shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(uri));
        TestSupport.idle();
        crop(main);
        assertOneDocument(main, 60, 40);
    }

    @Test
    public void cameraWithPermissionShootsCropsAndSaves() throws Exception {
        // The permission is granted before main starts, so tapping the camera choice goes straight
        // to the capture intent and no permission request comes first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName camera = new ComponentName("org.cam", "org.cam.Shoot");
        // Registers an activity that answers ACTION_IMAGE_CAPTURE with the DEFAULT category, so
        // resolving the capture intent finds a camera to launch.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(camera);
        pm.addIntentFilterForActivity(camera, filter);
        MainActivity main = TestSupport.startMain();
        pick(main, R.id.camera);
        Intent shot = shadowOf(main).getNextStartedActivity();
        // Writes the 50x30 JPEG into the EXTRA_OUTPUT URI that main put on the capture intent, as
        // a camera would. For that reason the result below carries no data.
        try (OutputStream out = app.getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            Files.copy(jpeg("c.jpg", 50, 30).toPath(), out);
        }
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, null);
        TestSupport.idle();
        crop(main);
        assertOneDocument(main, 50, 30);
    }

    @Test
    public void cameraPermanentlyDeniedOpensTheSettingsDialog() {
        MainActivity main = TestSupport.startMain();
        pick(main, R.id.camera);
        // With no grant, the camera choice asks for CAMERA under MainActivity.RC_CAMERA, and the
        // denial below is delivered under the same code.
        assertEquals(MainActivity.RC_CAMERA, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(MainActivity.RC_CAMERA, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        TestSupport.idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(AppSettingsDialogHolderActivity.class.getName(), settings.getComponent().getClassName());
        // The settings dialog activity must resolve, so it has to be declared in the app's merged
        // manifest.
        assertNotNull(app.getPackageManager().resolveActivity(settings, 0));
    }

    @Test
    public void sharedImageIsCroppedAndSaved() throws Exception {
        TestSupport.startMain();
        Uri uri = Uri.parse("content://org.example.gallery/shared/1");
        shadowOf(app.getContentResolver()).registerInputStream(uri, new FileInputStream(jpeg("s.jpg", 40, 70)));
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri);
        // Proves that the manifest routes an ACTION_SEND of image/jpeg to MainActivity. The
        // activity is then built directly with the same intent made explicit.
        assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        // Main is created from the share intent itself and starts the crop screen without a pick,
        // so crop can run at once.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, send.setClass(app, MainActivity.class)).setup().get();
        TestSupport.idle();
        crop(main);
        assertOneDocument(main, 40, 70);
    }

    /** Crop screen on a 200x100 PNG file: white, red x 50..150 y 25..75, blue 10px top left. */
    ImageCropActivity open() throws Exception {
        // The picture is saved as PNG so that it decodes to exactly these colours, and pixel
        // checks can compare for equality.
        Bitmap b = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        Canvas c = new Canvas(b);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        c.drawRect(50, 25, 150, 75, paint);
        paint.setColor(Color.BLUE);
        c.drawRect(0, 0, 10, 10, paint);
        File file = new File(app.getFilesDir(), "q.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TestSupport.idle();
        // The crop screen takes the image location as the string form of a file URI in the
        // "URI_TAG" extra.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, new Intent(app, ImageCropActivity.class).putExtra("URI_TAG", Uri.fromFile(file).toString())).setup().get();
        TestSupport.idle();
        return crop;
    }

    /** Sets the corners (TL, TR, BL, BR) at fractions of the image; returns done's result. */
    static Bitmap cropAt(ImageCropActivity crop, float... f) {
        PolygonView view = crop.findViewById(R.id.polygonView);
        Map<Integer, PointF> p = view.getPoints();
        // Corners 0 and 3 are read before the loop and never changed by it, because put swaps in
        // new points. Every corner is therefore placed inside the polygon as it stood, not one
        // that has already moved. For example, f = (.25, .25) with a = (0,0) and z = (200,100)
        // gives (50,25).
        PointF a = p.get(0);
        PointF z = p.get(3);
        for (int i = 0; i < 4; i++) {
            p.put(i, new PointF(a.x + (z.x - a.x) * f[2 * i], a.y + (z.y - a.y) * f[2 * i + 1]));
        }
        view.setPoints(p);
        shadowOf(crop).clickMenuItem(R.id.done);
        TestSupport.idle();
        // The caller gets the cropped image from ScannerConstants.selectedImageBitmap, the static
        // field that done fills.
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        return ScannerConstants.selectedImageBitmap;
    }

    @Test
    public void rectangleCropIsTheBlockAtFullResolution() throws Exception {
        // Fractions .25 to .75 of 200x100 give x 50 to 150 and y 25 to 75. That is the red block,
        // 100x50, with no downscaling.
        Bitmap out = cropAt(open(), .25f, .25f, .75f, .25f, .25f, .75f, .75f, .75f);
        assertEquals("100x50", out.getWidth() + "x" + out.getHeight());
        // (97,47) lies near the bottom-right edge of the crop and still inside the red block.
        assertEquals(Color.RED, out.getPixel(97, 47));
    }

    @Test
    public void upArrowClosesCropAndEnhanceWithoutAResult() throws Exception {
        // Both the crop screen and the enhance screen must end on the up arrow with
        // RESULT_CANCELED.
        for (Activity screen : new Activity[]{open(), EnhanceTest.open()}) {
            shadowOf(screen).clickMenuItem(android.R.id.home);
            assertTrue(screen.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        }
    }

    @Test
    public void rotateResetAndInvert() throws Exception {
        ImageCropActivity crop = open();
        PolygonView view = crop.findViewById(R.id.polygonView);
        crop.findViewById(R.id.ivRotate).performClick();
        Map<Integer, PointF> reset = view.getPoints();
        // After one rotate the default corners span a shape taller than it is wide, because the
        // 200x100 image now stands 100x200.
        assertTrue(reset.get(3).y - reset.get(0).y > reset.get(3).x - reset.get(0).x);
        Map<Integer, PointF> moved = view.getPoints();
        moved.get(0).offset(30, 30);
        view.setPoints(moved);
        crop.findViewById(R.id.ivRebase).performClick();
        // Rebase must put corner 0 back where the rotate had placed it, undoing the 30px move.
        assertEquals(reset.get(0), view.getPoints().get(0));
        crop.findViewById(R.id.ivInvert).performClick();
        crop.findViewById(R.id.ivRotateLeft).performClick();
        crop.findViewById(R.id.ivRotateLeft).performClick();
        // The corners span the whole image, so the output keeps the rotated image's full size.
        Bitmap out = cropAt(crop, 0, 0, 1, 0, 0, 1, 1, 1);
        assertEquals("100x200", out.getWidth() + "x" + out.getHeight());
        // Invert turns white to black and blue to yellow. After the three turns the 10px blue
        // corner is expected at the bottom left and white, now black, at the top right.
        assertEquals(Color.YELLOW, out.getPixel(4, 195));
        assertEquals(Color.BLACK, out.getPixel(95, 5));
    }
}
