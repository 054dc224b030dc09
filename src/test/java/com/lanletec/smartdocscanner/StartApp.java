/*
 * Launches the app through TestSupport, builds whatever activity the splash screen started from
 * the intent it fired, and renders that activity's decor view into a PNG at the path in the
 * screenshot system property. The main looper is idled before drawing so that work the new screen
 * posted runs first and the picture shows its settled state.
 */
package com.lanletec.smartdocscanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.lanletec.smartdocscanner.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does (the manifest's launcher activity), follows the screen it opens
 * and writes a picture of it to the file named by -Dscreenshot (default target/screenshot.png).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = TestSupport.launch();
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Loading the class named in the intent lets the test follow whichever screen the splash
        // chose; if nothing was started, next is null and this line throws.
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        TestSupport.idle();
        View view = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String file = System.getProperty("screenshot", "target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getClass().getSimpleName() + "; screenshot written to " + file);
    }
}
