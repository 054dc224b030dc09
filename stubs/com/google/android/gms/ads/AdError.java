// Stand-in for Google Mobile Ads (not served here): serves no ad; every load reports failure.
package com.google.android.gms.ads;

/** Why an ad failed. */
public class AdError {
    private final int code;

    public AdError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
