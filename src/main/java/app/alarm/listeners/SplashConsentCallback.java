/*
 * Holds a NewSplash. As an ad-dismiss listener it starts an interstitial load for that splash, and
 * proceedAfterConsent moves the splash on to its scheduled navigation.
 */
package app.alarm.listeners;

import com.norsadex.sleep.activities.NewSplash;

import app.ads.OnAdDismissListener;
import app.ads2.AdConfig;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsHolder;

public final class SplashConsentCallback implements OnAdDismissListener {
    public final NewSplash splash;

    public SplashConsentCallback(NewSplash splash) {
        this.splash = splash;
    }

    public void proceedAfterConsent() {
        final NewSplash activity = splash;
        // A null adsManager means the consent manager property was never assigned. The Kotlin
        // helper throws, so the throw null after it is never reached.
        if (activity.adsManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
        }
        if (activity.adsManager.consentInfo.canRequestAds()) {
            activity.scheduleNavigation();
        } else {
            activity.scheduleNavigation();
        }
    }

    @Override
    public void onDismiss() {
        // The intro flag defaults to false when it was never written. Either value leads to
        // loadInterstitialAd with the same splash.
        boolean isIntroShown = PrefsHolder.sharedPreferences.getBoolean("isIntroShown", false);
        if (isIntroShown) {
            AdConfig.loadInterstitialAd(splash);
        } else {
            AdConfig.loadInterstitialAd(splash);
        }
    }
}
