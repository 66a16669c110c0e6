package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here): the ad-event callbacks of a banner or native ad load. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
