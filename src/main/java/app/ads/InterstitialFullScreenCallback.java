/*
 * Handles full-screen events for the preloaded interstitial slot that InterstitialLoader fills.
 * Dismissal and a failed show both notify AdHelper.adLoader and empty the slot, without requesting
 * a replacement or recording a time. adsEnabled is true only between the show and either of those
 * ends.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialFullScreenCallback extends FullScreenContentCallback {
    public final void onAdClicked() {
        super.onAdClicked();
        // A click sets interstitialShown so the next app-open start is skipped.
        AdConfig.interstitialShown = true;
    }

    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        OnAdDismissListener adDismissListener = AdHelper.adLoader;
        if (adDismissListener != null) {
            adDismissListener.onDismiss();
        }
        AdHelper.preloadedInterstitialAd = null;
        AdConfig.adsEnabled = false;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        OnAdDismissListener adDismissListener = AdHelper.adLoader;
        if (adDismissListener != null) {
            adDismissListener.onDismiss();
        }
        AdHelper.preloadedInterstitialAd = null;
        AdConfig.adsEnabled = false;
    }

    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdConfig.adsEnabled = true;
    }
}
