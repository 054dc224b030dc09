/*
 * Loads ad unit ids from a native library and fills banner and native ad views for the Google
 * Mobile Ads SDK. The ids are read once, when the class initializes, through native methods, so
 * the library load in the static block has to run before the field initializers. loadBannerAd
 * builds an adaptive banner sized by getAdSize and hides containers according to the load result.
 * populateMedium and populateLarge bind a loaded NativeAd into one of two layouts, and
 * privacyuriparse opens a link with a fallback.
 */
package com.lanletec.smartdocscanner.utility;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanletec.smartdocscanner.R;

import java.util.List;

public class AdConstants {

    static {
        // Static blocks and initializers run in textual order, so this runs before the ad id
        // fields below; if the library can't load, class initialization fails and no static member
        // here can be used.
        System.loadLibrary("native-lib");
    }

    /**
     * Each id is fetched once per process, so a different id takes effect only if this public
     * field is assigned before an ad is built.
     */
    public static String AD_Banner = strADBANNER();
    public static String AD_Full = strADFULL();
    public static String AD_Native = strADNative();

    private static native String strADBANNER();

    private static native String strADFULL();

    private static native String strADNative();

    public static int adCount = 0;
    public static int adLimit = 5;
    public static boolean isAdShown = false;

    /**
     * frmContainer is expected to wrap both the shimmer placeholder and the ad slot: success hides
     * only the shimmer, failure hides the whole container, and ad-free users never see the
     * container at all.
     */
    public static void loadBannerAd(Activity activity, FrameLayout frmContainer, FrameLayout frmShimmer, FrameLayout frmAdView) {
        try {
            if (AppPref.getIsAdfree(activity)) {
                frmContainer.setVisibility(View.GONE);
                return;
            }
            AdView adView = new AdView(activity);
            adView.setAdUnitId(AD_Banner);
            frmAdView.addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.setAdSize(getAdSize(activity));

            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    frmShimmer.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    Log.d("banner", "onAdFailedToLoad - " + loadAdError.getCode());
                    frmContainer.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
        }
    }

    public static AdSize getAdSize(Context context) {
        // The context must be an Activity or this cast throws ClassCastException, which
        // loadBannerAd's catch block absorbs when the call comes from there.
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Converts pixels to dp with truncation, e.g. 1080 px at density 2.625 gives 411.43,
        // stored as 411; the SDK then picks a banner height for that width in the current
        // orientation.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Each contentad_* id must exist in adView and be a TextView, or an ImageView for the logo, or
     * the casts and setText calls fail.
     */
    public static void populateMedium(@NonNull NativeAd nativeAd,
                                      @NonNull NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.contentad_headline));
        adView.setMediaView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.contentad_body));
        adView.setCallToActionView(adView.findViewById(R.id.contentad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.contentad_logo));
        adView.setAdvertiserView(adView.findViewById(R.id.contentad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());

        // The icon isn't guaranteed to be in every NativeAd, so check before displaying it.
        NativeAd.Image icon = nativeAd.getIcon();
        // GONE frees the icon's space, unlike populateLarge, which keeps it with INVISIBLE.
        if (icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Binds into the app-install layout, whose call-to-action view must be a Button and whose star
     * view must be a RatingBar for the casts below.
     */
    public static void populateLarge(@NonNull NativeAd nativeAd,
                                     @NonNull NativeAdView adView) {

        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setBodyView(adView.findViewById(R.id.appinstall_body));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setPriceView(adView.findViewById(R.id.appinstall_price));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();
        if (icon != null) {
            adView.getIconView().setVisibility(View.VISIBLE);
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
        } else {
            adView.getIconView().setVisibility(View.INVISIBLE);
        }


        ImageView imageAd = adView.findViewById(R.id.appinstall_image);
        adView.setImageView(imageAd);
        imageAd.setVisibility(View.VISIBLE);
        List<NativeAd.Image> images = nativeAd.getImages();

        // Only the first image is shown; with no images the view stays visible with whatever
        // drawable the layout already gave it.
        if (images != null && images.size() > 0) {
            imageAd.setImageDrawable(images.get(0).getDrawable());
        }

        // Price, store and rating are each toggled on their own; a null value hides its view but
        // keeps the space so the layout doesn't shift.
        if (nativeAd.getPrice() != null) {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        } else {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }

        if (nativeAd.getStore() != null) {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());

        } else {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }

        if (nativeAd.getStarRating() != null) {
            adView.getStarRatingView().setVisibility(View.VISIBLE);
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
        } else {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }


        adView.setNativeAd(nativeAd);
    }

    /**
     * Opens uri in an external viewer as a separate document task that leaves no history entry; if
     * nothing can handle it, AppConstant.PRIVACY_POLICY_URL is opened instead, and an
     * ActivityNotFoundException from that second launch reaches the caller.
     */
    public static void privacyuriparse(@NonNull String uri, @NonNull Context context) {
        Uri myUri = Uri.parse(uri);
        Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstant.PRIVACY_POLICY_URL)));
        }
    }
}
