// Stand-in for Google Mobile Ads (not served here): serves no ad; every load reports failure.
package com.google.android.gms.ads;

/** An ad request; it carries nothing here. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
