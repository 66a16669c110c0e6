/*
 * A single AdListener that serves three uses, chosen by mode. Mode 0 handles a banner and attaches
 * the AdView to its FrameLayout on every load. Mode 1 tracks a native ad keyed by a string, and on
 * failure it clears its container and marks the key in AdHelper.nativeAdCache. Any other mode
 * passes load failures to an object of type to. Modes 0 and 1 also set AdConfig.interstitialShown
 * on click.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.internal.ads.to;

import java.util.Map;

import app.ads2.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class MultiModeAdListener extends AdListener {
    public final int mode;
    public final Object primary;
    public final Object secondary;

    /**
     * The arguments are stored crosswise: a goes to secondary and b to primary, so mode 1 callers
     * pass the key first and the container last.
     */
    public MultiModeAdListener(Object a, int index, Object b) {
        this.mode = index;
        this.secondary = a;
        this.primary = b;
    }

    public MultiModeAdListener(FrameLayout frameLayout, AdView adView) {
        mode = 0;
        this.primary = frameLayout;
        this.secondary = adView;
    }

    public void onAdClicked() {
        switch (mode) {
            case 0:
                super.onAdClicked();
                AdConfig.interstitialShown = true;
                break;
            case 1:
                super.onAdClicked();
                AdConfig.interstitialShown = true;
                break;
            default:
                super.onAdClicked();
                break;
        }
    }

    public final void onAdFailedToLoad(LoadAdError error) {
        switch (mode) {
            case 0:
                LoadAdError object = error;
                Intrinsics.checkNotNullParameter(object, "loadAdError");
                super.onAdFailedToLoad(object);
                Object object2 = object.getMessage();
                break;
            case 1:
                LoadAdError object3 = error;
                Intrinsics.checkNotNullParameter(object3, "error");
                super.onAdFailedToLoad(object3);
                Object loadError = object3.getMessage();
                // Mode 1 expects primary to be the container and secondary the key; any other
                // types throw ClassCastException here.
                FrameLayout bannerView = (FrameLayout) primary;
                String uniqueKey = (String) secondary;
                bannerView.removeAllViews();

                Map cache = AdHelper.nativeAdCache;

                Boolean failedFlag = Boolean.FALSE;
                // This writes false, the same value the native load listeners write on success, so
                // nativeAdViews, not this map, tells whether an ad loaded.
                cache.put(uniqueKey, failedFlag);
                break;
            default:
                // The default mode casts secondary to to and primary to a String unit id, and
                // passes both to F1.
                to rewardRef = (to) secondary;
                String unitId = (String) primary;
                String errorMessage = to.E1(error);
                rewardRef.F1(errorMessage, unitId);
                break;
        }
    }

    public void onAdLoaded() {
        switch (mode) {
            case 0:
                super.onAdLoaded();
                InterstitialAd interstitialAdd = AdHelper.interstitialAd;
                AdView adViewObj = (AdView) secondary;
                FrameLayout bannerHost = (FrameLayout) primary;
                // Unlike BannerAdListener, mode 0 has no one-shot guard and attaches the banner
                // again on each load.
                AdHelper.attachBannerView(bannerHost, adViewObj);
                break;
            default:
                super.onAdLoaded();
                break;
        }
    }
}
