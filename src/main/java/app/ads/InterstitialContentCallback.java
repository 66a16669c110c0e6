/*
 * Handles full-screen events for the main interstitial slot, AdHelper.interstitialAd. It notifies
 * AdHelper.adLoader when the ad ends and frees the slot. It keeps adsEnabled true only while the
 * ad is on screen, which AppOpenAdManager reads to hold back its own ad.
 */
package app.ads;

import android.content.Context;

import com.norsadex.sleep.admodule.AdsResponse;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.ads2.AdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialContentCallback extends FullScreenContentCallback {
    public final Context context;
    public final AdsResponse response;

    public InterstitialContentCallback(Context context, AdsResponse adsResponse) {
        this.context = context;
        this.response = adsResponse;
    }

    public final void onAdClicked() {
        super.onAdClicked();
        // A click sets interstitialShown so the next app-open start is skipped.
        AdConfig.interstitialShown = true;
    }

    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        OnAdDismissListener listener = AdHelper.adLoader;
        if (listener != null) {
            listener.onDismiss();
        }

        AdHelper.interstitialAd = null;

        // Only a real dismissal records lastAdTime and preloads the next ad with the same context
        // and settings; a failed show does neither.
        AdHelper.lastAdTime = System.currentTimeMillis();

        Context context = this.context;
        AdsResponse response = this.response;

        AdHelper.loadInterstitialAd(context, response);
        AdConfig.adsEnabled = false;
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        super.onAdFailedToShowFullScreenContent(adError);
        OnAdDismissListener listener = AdHelper.adLoader;
        if (listener != null) {
            listener.onDismiss();
        }

        AdHelper.interstitialAd = null;
        // After a failed show the slot stays empty until loadInterstitialAd is called again.
        AdConfig.adsEnabled = false;
    }

    public final void onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent();
        AdConfig.adsEnabled = true;
    }
}
