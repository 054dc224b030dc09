// Stand-in for Google Mobile Ads (not served here): serves no ad; every load reports failure.
package com.google.android.gms.ads;

/** Why an ad failed to load. */
public class LoadAdError extends AdError {
    /** Code 3: no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * Takes only a code, unlike the library's constructor, which also needs a message, domain,
     * cause and response info.
     */
    public LoadAdError(int code) {
        super(code);
    }

    /** The stand-in's only answer: no ad to serve. */
    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL);
    }
}
