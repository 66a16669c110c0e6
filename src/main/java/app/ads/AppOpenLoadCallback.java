/*
 * Receives the asynchronous result of AppOpenAdManager.loadAd. Success stores the ad, stamps
 * loadTime for the four-hour freshness check and attaches an AppOpenContentCallback for display
 * events. Failure clears isLoading and schedules another load a minute later.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.norsadex.sleep.admodule.AdsResponse;
import com.norsadex.sleep.utils.MyApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager owner;
    public final MyApplication application;
    public final AdsResponse response;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager, MyApplication myApplication, AdsResponse adsResponse) {
        this.owner = appOpenAdManager;
        this.application = myApplication;
        this.response = adsResponse;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "adError");
        super.onAdFailedToLoad(loadAdError);
        Object object = loadAdError.getMessage();
        AppOpenAdManager manager = this.owner;
        // isLoading is cleared first so the delayed retry gets past loadAd's guard. Each failure
        // posts a new retry, so attempts repeat every 60 000 ms until one succeeds or the unit id
        // is empty.
        manager.isLoading = false;

        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(
                new AppOpenRetryTask(manager, application, response, 0),
                60000L
        );
    }

    public final void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        AppOpenAdManager manager = this.owner;
        manager.appOpenAd = appOpenAd;
        manager.isLoading = false;
        manager.loadTime = new Date().getTime();

        AppOpenAd ad = manager.appOpenAd;
        if (ad != null) {
            // The content callback reuses the same application and parsed settings, so later
            // reloads take the unit id from this same response.
            ad.setFullScreenContentCallback(new AppOpenContentCallback(manager, this.application, this.response));
        }
    }
}
