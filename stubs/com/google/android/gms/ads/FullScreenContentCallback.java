package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here): the callbacks of a full-screen (interstitial or app-open) ad. */
public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
