/*
 * Launcher screen that shows the splash layout for SPLASH_DELAY, then opens MainActivity if
 * AppPref reports the terms accepted, and DisclosureActivity otherwise.
 */
package com.lanletec.smartdocscanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.lanletec.smartdocscanner.R;
import com.lanletec.smartdocscanner.utility.AppPref;

/**
 * The launcher screen. Shows the splash briefly, then the disclosure until the terms are accepted,
 * else the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    /** Set at each launch; MainActivity offers the rating-action prompt once while it is set. */
    public static boolean isRated = false;
    /**
     * In milliseconds, as postDelayed takes it, so 1500 gives a 1.5 second splash.
     */
    public static final long SPLASH_DELAY = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Set before the delay starts, so it is already true when MainActivity opens.
        isRated = true;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (AppPref.IsTermsAccept(SplashActivity.this)) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, DisclosureActivity.class));
                }
                // Finishing removes the splash from the back stack, so Back from the next screen
                // does not return here.
                finish();
            }
        }, SPLASH_DELAY);
    }
}
