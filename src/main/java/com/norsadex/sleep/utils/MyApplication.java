/*
 * Sets the process up at start. onCreate first injects this application once, through the
 * component that generatedComponent hands back from componentManager. It then publishes the
 * instance, prepares the preferences and the ringtone player, gives the preferences to the ad
 * config and gets analytics. Next it hooks the app-open ad manager to the activity and process
 * lifecycles and, if a saved ad response exists, starts loading the ad. The order matters, because
 * the preferences are read for AdConfig and for the saved ads only after PrefsHolder.init has run.
 */
package com.norsadex.sleep.utils;

import android.app.Application;

import alarm.ringtone.AlarmRingtoneManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.norsadex.sleep.admodule.AdsResponse;

import alarm.ApplicationInjector;
import app.ads.AppOpenAdManager;
import app.ads2.AdConfig;
import app.aftercall.ui.StatsVerifierScheduler;
import app.holder.ApplicationHolder;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import prefs.PrefsHolder;

/**
 * The application: the root of the Hilt graph (alarmclock.di.AppComponent, built on the first
 * generatedComponent()), the static state the app shares, and what runs at process start.
 */
public class MyApplication extends Application implements GeneratedComponentManager<Object> {
    /**
     * Null until onCreate of the created application assigns it.
     */
    public static MyApplication instance;
    public static FirebaseAnalytics analytics;
    /** The after-call overlay is on screen (the overlay's drag and close paths clear it). */
    public static boolean isOverlayShown;
    /** PhoneStateReceiver has put up its overlay for the current call. */
    public static boolean isOverlayShowing;

    public AppOpenAdManager appOpenAdManager;
    /**
     * Makes injection happen at most once per instance, even if onCreate runs again.
     */
    private boolean injected = false;
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ApplicationHolder(this));

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        if (!this.injected) {
            this.injected = true;
            ((ApplicationInjector) generatedComponent()).injectMyApplication(this);
        }
        // Injection runs before super.onCreate, so injected fields are set before anything else in
        // onCreate can touch them.
        super.onCreate();
        instance = this;
        // The preference holders that the code reads from static fields.
        PrefsHolder.init(this);
        // The tone and vibration player that the editor, the pickers and the alarm share.
        AlarmRingtoneManager.prepare(this);
        // Reads PrefsHolder.sharedPreferences, so it needs the PrefsHolder.init call above to have
        // run.
        AdConfig.Companion.setPreferences(PrefsHolder.sharedPreferences);
        analytics = FirebaseAnalytics.getInstance(this);

        // The app-open ad follows the started activity and shows when the app comes to the front.
        this.appOpenAdManager = new AppOpenAdManager();
        registerActivityLifecycleCallbacks(this.appOpenAdManager);
        // The same manager listens to activity callbacks and to process lifecycle events, so it
        // sees both the current activity and each return to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.appOpenAdManager);
        // The saved ad settings are JSON under adsDataV1; with no saved value, no app-open ad is
        // loaded here.
        String adsData = PrefsHolder.sharedPreferences.getString("adsDataV1", null);
        if (adsData != null) {
            // Gson maps the JSON onto AdsResponse, and its getGoogleAppOpenResume value is what
            // loadAd receives.
            AdsResponse adsResponse = new Gson().fromJson(adsData, AdsResponse.class);
            this.appOpenAdManager.loadAd(this, adsResponse.getGoogleAppOpenResume());
        }

        // The call-stats work only re-schedules itself, so its first enqueue is here.
        StatsVerifierScheduler.scheduleStatsVerifier(this);
    }
}
