/*
 * Delayed task that asks the AppOpenAdManager to load a new app-open ad, using the resume unit id
 * from the settings captured with it.
 */
package app.ads;

import com.norsadex.sleep.admodule.AdsResponse;
import com.norsadex.sleep.utils.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenRetryTask implements Runnable {
    public final int kind;
    public final AppOpenAdManager owner;
    public final MyApplication application;
    public final AdsResponse response;

    public AppOpenRetryTask(AppOpenAdManager appOpenAdManager, MyApplication myApplication, AdsResponse adsResponse, int index) {
        this.kind = index;
        this.owner = appOpenAdManager;
        this.application = myApplication;
        this.response = adsResponse;
    }

    @Override
    public final void run() {
        // kind records what scheduled the task (0 load failure, 1 show failure, 2 dismissal), but
        // every branch makes the same loadAd call.
        switch (kind) {
            case 0: {
                AppOpenAdManager manager = this.owner;
                Intrinsics.checkNotNullParameter(manager, "this$0");
                // loadAd ignores the call while an ad is loading or a fresh one is held, so
                // overlapping retries do not stack up requests.
                manager.loadAd(this.application, this.response.getGoogleAppOpenResume());
                break;
            }
            case 1: {
                AppOpenAdManager manager2 = this.owner;
                Intrinsics.checkNotNullParameter(manager2, "this$0");
                manager2.loadAd(this.application, this.response.getGoogleAppOpenResume());
                break;
            }
            default: {
                AppOpenAdManager manager3 = this.owner;
                Intrinsics.checkNotNullParameter(manager3, "this$0");
                manager3.loadAd(this.application, this.response.getGoogleAppOpenResume());
                break;
            }
        }
    }
}
