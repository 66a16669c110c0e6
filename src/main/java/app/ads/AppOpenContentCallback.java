/*
 * Reacts to the end of a displayed app-open ad. On dismissal or on a failed show it releases the
 * ad and the isShowingAd guard on the AppOpenAdManager. It then posts an AppOpenRetryTask to the
 * main looper, which calls loadAd again ten seconds later so a fresh ad is ready for the next
 * start.
 */
package app.ads;

import android.os.Handler;
import android.os.Looper;

import com.norsadex.sleep.admodule.AdsResponse;
import com.norsadex.sleep.utils.MyApplication;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import app.calendar.MultiTypeFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager owner;
    public final MyApplication application;
    public final AdsResponse response;

    public AppOpenContentCallback(AppOpenAdManager appOpenAdManager, MyApplication myApplication, AdsResponse adsResponse) {
        this.owner = appOpenAdManager;
        this.application = myApplication;
        this.response = adsResponse;
    }

    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        AppOpenAdManager manager = this.owner;
        MultiTypeFactory multiTypeFactory = manager.loadingDialog;
        // Nulling the ad makes isAdAvailable false, so loadAd requests a new ad instead of
        // returning early.
        manager.appOpenAd = null;
        manager.isShowingAd = false;

        Handler handler = new Handler(Looper.getMainLooper());

        // The reload runs on the main thread 10 000 ms later; kind 2 marks a dismissal, but it
        // runs the same load as the other kinds.
        handler.postDelayed(
                new AppOpenRetryTask(manager, application, response, 2),
                10000L
        );
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        super.onAdFailedToShowFullScreenContent(adError);
        AppOpenAdManager manager = this.owner;
        MultiTypeFactory multiTypeFactory = manager.loadingDialog;
        manager.appOpenAd = null;
        manager.isShowingAd = false;

        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(
                new AppOpenRetryTask(manager, application, response, 1),
                10000L
        );
    }
}
