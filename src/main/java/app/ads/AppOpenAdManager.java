/*
 * Keeps one app-open ad ready and shows it when the observed lifecycle starts. loadAd requests an
 * ad and hands the result to an AppOpenLoadCallback, which fills appOpenAd and loadTime and then
 * attaches an AppOpenContentCallback; that callback releases the ad after it closes and schedules
 * the next load. onActivityStarted records the foreground activity, and onStart shows the held ad
 * on it unless the screen is excluded or an ad flag says to hold back. The isLoading and
 * isShowingAd flags are shared with those callbacks and stop a second load or show from starting
 * while one is in flight.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.norsadex.sleep.activities.AlarmActivity;
import com.norsadex.sleep.activities.LanguageActivity;
import com.norsadex.sleep.activities.NewSplash;
import com.norsadex.sleep.admodule.AdsResponse;
import com.norsadex.sleep.aftercall.CallerInfoActivity;
import com.norsadex.sleep.utils.MyApplication;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.gson.Gson;

import java.util.Date;

import app.ads2.AdConfig;
import app.calendar.MultiTypeFactory;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Last started activity. Only onActivityStarted writes it, and onStart uses it as the host for
     * show.
     */
    public Activity currentActivity;
    public AppOpenAd appOpenAd;
    /**
     * True from the request until AppOpenLoadCallback reports success or failure, which blocks
     * duplicate loads.
     */
    public boolean isLoading;
    /**
     * Set just before show and cleared by AppOpenContentCallback on dismissal or on a failed show.
     */
    public boolean isShowingAd;

    /**
     * Wall-clock millis at which the current ad loaded, written by AppOpenLoadCallback;
     * isAdAvailable measures the ad's age from it.
     */
    public long loadTime;
    public MultiTypeFactory loadingDialog;

    // A loaded ad is treated as stale after four hours.
    public final boolean isAdAvailable() {
        long currentTimeMillis = new Date().getTime();
        // The comparison is strict: an ad loaded at 10 000 ms is still available at 14 409 999 ms
        // and is stale from 14 410 000 ms on.
        if (appOpenAd != null && currentTimeMillis - loadTime < 14400000L) {
            return true;
        }
        return false;
    }

    public final void loadAd(MyApplication application, String adUnitId) {
        Intrinsics.checkNotNullParameter(adUnitId, "adId");
        // Skips the request while one is in flight or while a fresh ad is already held.
        if (!isLoading && !isAdAvailable()) {
            // An empty unit id returns before isLoading is set, so a later call can still load; it
            // also ends the retry chain when the stored id is empty.
            if (adUnitId.length() == 0) {
                return;
            }
            isLoading = true;

            AdManagerAdRequest requestBuilder = new AdManagerAdRequest.Builder().build();
            AdsResponse adsResponse;
            // Ad settings are parsed again on every load from the JSON stored under adsDataV1, so
            // new callbacks carry the current configuration; missing preferences throw instead of
            // loading.
            SharedPreferences sharedPreferences = AdConfig.preferences;
            if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            String json = sharedPreferences.getString("adsDataV1", null);

            if (json == null) {
                adsResponse = new AdsResponse();
            } else {
                Object parsed = new Gson().fromJson(json, AdsResponse.class);

                Intrinsics.checkNotNullExpressionValue(parsed, "fromJson(...)");
                adsResponse = (AdsResponse) parsed;
            }
            AppOpenAd.AppOpenAdLoadCallback callbackObject = new AppOpenLoadCallback(this, application, adsResponse);
            // The result arrives asynchronously at AppOpenLoadCallback, and only that callback
            // clears isLoading.
            AppOpenAd.load(application, adUnitId, requestBuilder, callbackObject);
        } else {
            isAdAvailable();
        }
    }

    public final void onActivityCreated(Activity bundle, Bundle savedInstanceState) {}

    public final void onActivityDestroyed(Activity activity) {}

    public final void onActivityPaused(Activity activity) {}

    public final void onActivityResumed(Activity activity) {}

    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    /**
     * Of the activity callbacks, only this one keeps any state.
     */
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        currentActivity = activity;
    }

    public final void onActivityStopped(Activity bundle) {}


    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        Activity activity = currentActivity;
        // Shows only when an activity is known and it is not a splash, caller-info, alarm or
        // language screen, interstitialShown was not set by an ad click, nativeLoading is clear
        // and no interstitial is on screen (adsEnabled is true while one shows).
        if (activity != null
                && !(activity instanceof NewSplash)
                && !(activity instanceof CallerInfoActivity) && !(activity instanceof AlarmActivity)
                && !(activity instanceof LanguageActivity)
                && !AdConfig.interstitialShown && !AdConfig.nativeLoading && !AdConfig.adsEnabled) {
            int sleepTime = 100;
            try {
                Thread.sleep(sleepTime);
            } catch (InterruptedException interruptedException) {
                interruptedException.getMessage();
            }
            loadingDialog = new MultiTypeFactory(6);
            // isShowingAd prevents a second show while the first is on screen; the ad itself is
            // nulled only by AppOpenContentCallback.
            if (!isShowingAd && isAdAvailable()) {
                isShowingAd = true;
                Activity instance = currentActivity;

                if (instance != null) {
                    AppOpenAd appOpen = appOpenAd;

                    if (appOpen != null) {
                        appOpen.show(instance);
                    }
                }
            }
        } else {
            // Any skipped start clears both one-shot flags, so a click suppresses only one start:
            // with interstitialShown true the ad is skipped now, and the next start may show it.
            AdConfig.nativeLoading = false;
            AdConfig.interstitialShown = false;
        }
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {}
}
