/*
 * Load callback for the main interstitial slot. Either outcome clears interstitialLoading. Success
 * stores the ad in AdHelper.interstitialAd and gives it an InterstitialContentCallback with the
 * same context and settings, so its dismissal can trigger the next load.
 */
package app.ads;

import android.content.Context;

import com.norsadex.sleep.admodule.AdsResponse;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;

public final class MainInterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Context context;
    public final AdsResponse response;

    public MainInterstitialLoadCallback(Context context, AdsResponse adsResponse) {
        this.context = context;
        this.response = adsResponse;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "error");
        super.onAdFailedToLoad(loadAdError);
        Object object = loadAdError.getMessage();
        AdHelper.interstitialLoading = false;
        // Failure leaves the slot null, and this callback schedules no retry.
        AdHelper.interstitialAd = null;
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        super.onAdLoaded(interstitialAd);
        AdHelper.interstitialLoading = false;
        long currentTimeMillis = System.currentTimeMillis();
        AdHelper.interstitialAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this.context, this.response));
    }
}
