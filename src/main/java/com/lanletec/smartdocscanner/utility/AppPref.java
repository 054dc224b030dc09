/*
 * Reads and writes app flags and a quality setting in one private SharedPreferences file named
 * DOCSCANN. Each getter falls back to false, or to Constants.MEDIUM for quality, when its key has
 * never been written, and each setter commits synchronously.
 */
package com.lanletec.smartdocscanner.utility;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {
    private static final String PREF_NAME = "DOCSCANN";
    /**
     * These key strings are stored on the device; renaming one makes saved values unreachable, and
     * the getter then returns its default.
     */
    static final String IS_RATEUS_ACTION = "IS_RATEUS_ACTION";
    static final String IS_ADFREE = "IS_ADFREE";
    static final String IS_RATEUS = "IS_RATEUS";
    /**
     * The stored key is isNeverShowRatting, not the constant's name, so existing data depends on
     * that exact string.
     */
    static final String NEVER_SHOW_RATTING_DIALOG = "isNeverShowRatting";
    static final String IS_TERMS_ACCEPT = "IS_TERMS_ACCEPT";
    private static final String QUALITY = "QUALITY";

    public static boolean IsRateUsAction(Context ctx) {
        // Some methods go through the application context and others use ctx directly; both open
        // the same named file, so values written either way are shared.
        SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(IS_RATEUS_ACTION, false);
    }

    public static void setRateUsAction(Context ctx, boolean value) {
        SharedPreferences.Editor ed;
        SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        ed = settings.edit();
        ed.putBoolean(IS_RATEUS_ACTION, value);
        // commit() writes on the calling thread and blocks until done, and its boolean success
        // result is discarded here.
        ed.commit();
    }

    public static boolean getIsAdfree(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(IS_ADFREE, false);
    }

    public static void setIsAdfree(Context ctx, boolean value) {
        SharedPreferences.Editor ed;
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        ed = settings.edit();
        ed.putBoolean(IS_ADFREE, value);
        ed.commit();
    }

    public static boolean IsRateUs(Context ctx) {
        SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(IS_RATEUS, false);
    }

    public static void setRateUs(Context ctx, boolean value) {
        SharedPreferences.Editor ed;
        SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        ed = settings.edit();
        ed.putBoolean(IS_RATEUS, value);
        ed.commit();
    }

    public static void setNeverShowRatting(Context ctx, boolean value) {
        SharedPreferences.Editor ed;
        SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        ed = settings.edit();
        ed.putBoolean(NEVER_SHOW_RATTING_DIALOG, value);
        ed.commit();
    }

    public static boolean isNeverShowRatting(Context ctx) {
        SharedPreferences settings = ctx.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(NEVER_SHOW_RATTING_DIALOG, false);
    }

    public static boolean IsTermsAccept(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(IS_TERMS_ACCEPT, false);
    }

    public static void setIsTermsAccept(Context ctx, boolean value) {
        SharedPreferences.Editor ed;
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        ed = settings.edit();
        ed.putBoolean(IS_TERMS_ACCEPT, value);
        ed.commit();
    }

    public static int getQuality(Context ctx) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // Returns 70 until setQuality has been called at least once.
        return settings.getInt(QUALITY, Constants.MEDIUM);
    }

    /**
     * No range check is done, so any int is stored and later returned unchanged by getQuality.
     */
    public static void setQuality(Context ctx, int value) {
        SharedPreferences.Editor ed;
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        ed = settings.edit();
        ed.putInt(QUALITY, value);
        ed.commit();
    }
}
