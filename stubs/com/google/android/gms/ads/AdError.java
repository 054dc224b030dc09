// Stand-in for Google Mobile Ads (not served here): serves no ad; every load reports failure.
package com.google.android.gms.ads;

/** Why an ad failed. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
