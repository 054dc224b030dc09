// Stand-in for Google Mobile Ads (not served here): serves no ad; every load reports failure.
package com.google.android.gms.ads;

/** Hears a banner's load result. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
