/*
 * Drives the app's screens under Robolectric as a real launch would: launch builds SplashActivity
 * and runs the main looper past its delay, next takes the intent an activity started, checks its
 * class and builds it, and startMain chains the two after accepting the terms. The static block
 * moves RxJava io and computation work onto the calling thread, so that work finishes during setup
 * or idle.
 */
package com.lanletec.smartdocscanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.lanletec.smartdocscanner.activity.MainActivity;
import com.lanletec.smartdocscanner.activity.SplashActivity;
import com.lanletec.smartdocscanner.utility.AppPref;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Map;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Starts screens the way the app does, from the launcher. */
public class TestSupport {
    static {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** Launches the app with the terms accepted and returns the main screen it opens. */
    public static MainActivity startMain() {
        // FileProvider caches its roots statically, and each test gets new folders.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        AppPref.setIsTermsAccept(RuntimeEnvironment.getApplication(), true);
        return next(launch(), MainActivity.class);
    }

    /** Starts the launcher activity and lets its splash delay pass. */
    public static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the paused main looper's clock forward by SPLASH_DELAY, so posts delayed
        // up to that time run now, including the hand-off to the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashActivity.SPLASH_DELAY));
        return splash;
    }

    /** Builds the activity last started by from, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start finds nothing; with no start it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a solid-colour JPEG. */
    public static File jpeg(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // The result of mkdirs is ignored; if the folder can't be made, opening the stream throws
        // instead.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }
}
