// Stand-in for Google Mobile Ads (not served here): serves no ad; every load reports failure.
package com.google.android.gms.ads;

import android.content.Context;

/** A banner's size; the stand-in keeps none, as it shows no banner. */
public class AdSize {
    /** An anchored banner of the given width. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
