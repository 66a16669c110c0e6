/*
 * Handles banner ad events for one container, using a shared boolean holder as a one-shot switch.
 */
package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.AdConfig;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener extends AdListener {
    public final BooleanRef state;
    public final FrameLayout container;
    public final AdView adView;

    public BannerAdListener(BooleanRef booleanRef, FrameLayout frameLayout, AdView adView) {
        this.state = booleanRef;
        this.container = frameLayout;
        this.adView = adView;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        // A click sets interstitialShown, which makes the next AppOpenAdManager.onStart skip its
        // app-open ad.
        AdConfig.interstitialShown = true;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        Object object = loadAdError.getMessage();
        // Only the first result after state was set true is handled, so a later refresh failure
        // leaves an attached banner in place.
        if (this.state.element) {
            this.state.element = false;
            this.container.removeAllViews();
        }
    }

    public final void onAdLoaded() {
        super.onAdLoaded();
        // On the first load AdHelper.attachBannerView places the AdView into the container; later
        // loads are ignored here.
        if (this.state.element) {
            this.state.element = false;
            InterstitialAd interstitialAd = AdHelper.interstitialAd;
            AdHelper.attachBannerView(this.container, this.adView);
        }
    }
}
