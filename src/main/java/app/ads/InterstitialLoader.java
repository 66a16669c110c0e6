/*
 * Load callback for the preloaded interstitial slot. Either outcome clears
 * AdHelper.interstitialShowing. Success stores the ad in preloadedInterstitialAd and attaches an
 * InterstitialFullScreenCallback, and failure empties the slot.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoader extends InterstitialAdLoadCallback {
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        loadAdError.getMessage();
        AdHelper.interstitialShowing = false;
        AdHelper.preloadedInterstitialAd = null;
    }
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        AdHelper.interstitialShowing = false;
        AdHelper.preloadedInterstitialAd = interstitialAd;
        // Attaching the callback here means each stored preloaded ad reports its dismissal and
        // clears its own slot.
        interstitialAd.setFullScreenContentCallback(new InterstitialFullScreenCallback());
    }
}
