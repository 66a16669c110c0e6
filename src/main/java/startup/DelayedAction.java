/*
 * Runs one of two ad loads chosen by kind, both against the application's single instance; any
 * kind other than 0 takes the native branch.
 */
package startup;

import app.ads2.AdConfig;

import com.norsadex.sleep.utils.MyApplication;

/**
 * The two steps that follow the loaded ads config on the splash: kind 0 (after 4 s) preloads the
 * interstitial, kind 1 (after 8 s) the native ad of the main screen.
 */
public final class DelayedAction implements Runnable {
    public final int kind;

    public DelayedAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            AdConfig.loadInterstitialAd(MyApplication.instance);
        } else {
            // The native unit id is read from the ads response when the action runs, not when it
            // is built.
            AdConfig.loadNativeAd(MyApplication.instance, AdConfig.loadAdsResponse().getGoogleNative(), "MainActivity");
        }
    }
}
