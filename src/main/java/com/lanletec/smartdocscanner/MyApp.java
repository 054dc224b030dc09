/*
 * On start, stores the application for getInstance and prepares PDFBox's resources with the
 * application context.
 */
package com.lanletec.smartdocscanner;

import android.app.Application;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

/** The application; keeps itself for code that has no context at hand. */
public class MyApp extends Application {
    private static MyApp instance;

    /** Returns the running application. */
    public static MyApp getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PDFBoxResourceLoader.init(getApplicationContext());
    }
}
