package com.google.android.gms.ads.nativead;

/** Stand-in for Google Mobile Ads (play-services-ads is not served here): the test native ad carries a fixed headline, body and call to action. */
public class NativeAd {
    public String getHeadline() {
        return "Test Ad";
    }

    public String getBody() {
        return "Ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    /**
     * Empty here; the SDK releases the ad's resources.
     */
    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
