/*
 * All state is static and unsynchronized, so it must be touched from one thread. The main
 * interstitial is requested only when none is held or in flight, and the result goes to a
 * MainInterstitialLoadCallback. Banners and native ads sit in maps keyed by owner id, so each
 * screen pauses, resumes or re-shows its own. Both native helpers end in showNativeAd, which fills
 * an inflated NativeAdView and swaps it into the container.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norsadex.sleep.R;
import com.norsadex.sleep.admodule.AdsResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads state shared by the screens: the loaded interstitials, the native ads and banners kept per
 * owner key, and the helpers that put them on screen.
 */
public final class AdHelper {
    /** Native key of the language screen. */
    public static final String TAG = "AdHelper";
    /** Native key of the after-call screen: loaded when a call ends, shown by CallerInfoActivity. */
    public static final String afterCallNativeKey = "AfterCallNative";

    /** Interstitial preloaded for the alarm screens (AdConfig.loadInterstitialAd). */
    public static InterstitialAd preloadedInterstitialAd;
    /** True while the preloaded interstitial is being requested. */
    public static boolean interstitialShowing;
    /** The main interstitial (loadInterstitialAd below). */
    public static InterstitialAd interstitialAd;
    /** True while the main interstitial is being requested. */
    public static boolean interstitialLoading;
    /** When the main interstitial was last dismissed, in milliseconds. */
    public static long lastAdTime;
    /** Told when a full-screen ad closes or fails to show. */
    public static OnAdDismissListener adLoader;

    /** Per owner key: true while a native load is running, false once it ended. */
    public static final Map<String, Boolean> nativeAdCache = new HashMap<>();
    /** Per owner key: the loaded native ad. */
    public static final Map<String, NativeAd> nativeAdViews = new HashMap<>();
    /** The owner key whose native ad takes the plain layout. */
    public static String currentNativeKey;
    /** Per owner key: the banner, loaded once and attached again on later visits. */
    public static final Map<String, AdView> bannerViews = new HashMap<>();
    /** The banner of the after-call screen. */
    public static AdView afterCallBanner;

    /**
     * Not instantiable; every member is static.
     */
    private AdHelper() {
    }

    /** Requests the main interstitial unless one is loaded or loading. */
    public static void loadInterstitialAd(Context context, AdsResponse response) {
        // An ad already held, a request in flight or an empty unit id each return without a
        // request; a null response or a null unit id throws here.
        if (interstitialAd != null || interstitialLoading || response.getGoogleInterstitial().isEmpty()) {
            return;
        }
        // Set before the load, so a call made while the request is out stops at the guard above.
        interstitialLoading = true;
        InterstitialAd.load(context, response.getGoogleInterstitial(), new AdRequest.Builder().build(),
                new MainInterstitialLoadCallback(context, response));
    }

    /** Shows the banner in the container, taking it out of the container that held it before. */
    public static void attachBannerView(FrameLayout container, AdView adView) {
        // A view can have only one parent, and addView throws IllegalStateException otherwise, so
        // the banner is detached from its old container first.
        ViewGroup parent = (ViewGroup) adView.getParent();
        if (parent != null) {
            parent.removeView(adView);
        }
        // Clearing first leaves the banner as the container's only child.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same owner id key as resumeBanner; an id with no stored banner does nothing.
     */
    public static void pauseBanner(String ownerId) {
        AdView adView = bannerViews.get(ownerId);
        if (adView != null) {
            adView.pause();
        }
    }

    /**
     * Undoes pauseBanner for this owner id; an unknown id does nothing.
     */
    public static void resumeBanner(String ownerId) {
        AdView adView = bannerViews.get(ownerId);
        if (adView != null) {
            adView.resume();
        }
    }

    /** Shows the native ad in the container in the large layout. */
    public static void populateNativeAdView(AppCompatActivity activity, FrameLayout container, NativeAd nativeAd) {
        // Always uses the large layout, whatever the ad; populateNativeAdByStyle picks the layout
        // by style instead.
        showNativeAd(activity, container, nativeAd, R.layout.native_ad_view_large);
    }

    /** Shows the native ad in the container in the layout of the style: small for the small styles, else large. */
    public static void populateNativeAdByStyle(AppCompatActivity activity, NativeAdType style, FrameLayout container, NativeAd nativeAd) {
        // Example: SMALL_NATIVE_BANNER gets the small layout; any other style, null included, gets
        // the large one.
        int layout = style == NativeAdType.SMALL_NATIVE || style == NativeAdType.SMALL_NATIVE_BANNER
                ? R.layout.native_ad_view_small : R.layout.native_ad_view_large;
        showNativeAd(activity, container, nativeAd, layout);
    }

    private static void showNativeAd(AppCompatActivity activity, FrameLayout container, NativeAd nativeAd, int layout) {
        // Inflated with the container for layout params but not attached, so the view can be
        // filled before it is added.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, container, false);
        // Both layouts need ad_headline, ad_body and ad_call_to_action, or findViewById returns
        // null and setText throws; each view is also registered, so the ad view knows which asset
        // it shows.
        TextView headline = adView.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);
        TextView body = adView.findViewById(R.id.ad_body);
        body.setText(nativeAd.getBody());
        adView.setBodyView(body);
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        callToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);
        adView.setNativeAd(nativeAd);
        // Any earlier ad view is removed, so showing again replaces the ad instead of stacking it.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
