/*
 * Launch screen that installs a splash screen, then either asks the User Messaging Platform to
 * refresh consent information when a network is available, or goes straight to navigation when it
 * is not. The consent request reports back through listener objects built around a
 * SplashConsentCallback. navigateNext chooses the next screen from stored preference flags and a
 * cached ads configuration. scheduleNavigation uses navigationStarted so that its start-up job and
 * delayed step run at most once per activity instance.
 */
package com.norsadex.sleep.activities;

import app.alarm.listeners.MultiListener;
import app.alarm.listeners.DispatchAdapter;
import app.alarm.listeners.BackPressHandler;
import app.alarm.listeners.DispatchTask;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.SplashConsentCallback;
import app.alarm.listeners.SplashInitJob;

import app.ads.ConsentManager;

import com.google.android.ump.ConsentRequestParameters;


import androidx.activity.OnBackPressedDispatcherKt;

import R.SplashScreenAttacher;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.norsadex.sleep.R;
import com.norsadex.sleep.admodule.AdsResponse;
import com.google.android.ump.ConsentDebugSettings;
import com.google.gson.Gson;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import androidx.activity.EdgeToEdge;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import splashscreen.ReminderStore;

import app.events.SdkUtils;
import app.ads2.AdConfig;
import prefs.PrefsHolder;
import utils.ToastUtils;

public final class NewSplash extends LocaleActivity {
    /**
     * Shared ConsentManager read from its static instance. It is assigned only on the online path
     * of onCreate, so it stays null when there is no network at creation.
     */
    public ConsentManager adsManager;
    /**
     * Compare-and-set guard for scheduleNavigation: the first caller flips it to true and every
     * later caller returns at once.
     */
    public final AtomicBoolean navigationStarted = new AtomicBoolean(false);
    /**
     * Set to true by navigateNext before it starts another screen. onCreate finishes the activity
     * if the flag is already true when it is checked.
     */
    public boolean skipToNext;

    /**
     * Installs SplashScreenAttacher on API 31 and newer, or ReminderStore on older releases, ahead
     * of super.onCreate and setContentView. It then enables edge-to-edge, inflates the layout and
     * branches on network availability. A back-press callback is registered last, on both
     * branches.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31
                ? new SplashScreenAttacher(this)
                : new ReminderStore(8, this)).install();

        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_splash);

        if (skipToNext) {
            finish();
        }

        // With no network the consent request is skipped entirely and navigateNext runs
        // immediately.
        if (ToastUtils.isNetworkAvailable(this)) {
            Context applicationContext = getApplicationContext();
            ConsentManager manager = ConsentManager.instance;
            // Double-checked lazy creation: the unlocked read is repeated under
            // ConsentManager.lock so two threads cannot each construct a manager. The manager is
            // built from the application context, not from this activity.
            if (manager == null) {
                synchronized (ConsentManager.lock) {
                    manager = ConsentManager.instance;
                    if (manager == null) {
                        manager = new ConsentManager(applicationContext);
                        ConsentManager.instance = manager;
                    }
                }
            }
            this.adsManager = manager;

            SplashConsentCallback callback = new SplashConsentCallback(this);
            ConsentDebugSettings.Builder builder = new ConsentDebugSettings.Builder(this);
            builder.addTestDeviceHashedId("TEST-DEVICE-HASHED-ID");
            builder.build();

            // Default request parameters are used with no debug settings attached.
            // requestConsentInfoUpdate reports to successListener or failureListener, both built
            // around the same callback, so what happens after consent is driven from those
            // listeners rather than from onCreate.
            ConsentRequestParameters params = new ConsentRequestParameters.Builder().build();
            ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);
            DispatchAdapter successListener = new DispatchAdapter(this, 2, callback);
            MultiListener failureListener = new MultiListener(11, callback);
            consentInformation.requestConsentInfoUpdate(this, params, successListener, failureListener);
        } else {
            navigateNext();
        }

        // Added with a null lifecycle owner and enabled, so the handler is not tied to this
        // activity's lifecycle states.
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), null, true, new BackPressHandler());
    }

    /* Guarded so it runs at most once: launches the splash job and posts
       the follow-up step after two seconds. */
    public final void scheduleNavigation() {
        if (navigationStarted.getAndSet(true)) return;

        // The job runs on the IO dispatcher in the activity's lifecycle scope and is cancelled if
        // the activity is destroyed first. The DispatchTask posted next runs on the main thread
        // 2000 ms later, whether or not the job has finished.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> new SplashInitJob(this).run(continuation));
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(0, this), 2000L);
    }

    /**
     * Routing order: without isLanguageShown the user goes to LanguageActivity. Otherwise
     * shouldShowIntro from the cached ads config decides: false opens MainActivity, true opens
     * IntroActivity until isIntroShown is set and MainActivity after that. Every branch finishes
     * this activity.
     */
    public final void navigateNext() {
        this.skipToNext = true;
        // The static flag is set before any screen is chosen, so it is true on every route out of
        // this method.
        SdkUtils.isSdkInitialized = true;

        if (!PrefsHolder.sharedPreferences.getBoolean("isLanguageShown", false)) {
            startActivity(new Intent(this, LanguageActivity.class));
            finish();
            return;
        }

        // With no stored adsDataV1 string, a freshly constructed AdsResponse is used. Otherwise
        // the JSON is parsed with Gson, which throws on malformed text.
        String stored = AdConfig.preferences.getString("adsDataV1", null);
        AdsResponse response = stored == null
                ? new AdsResponse()
                : (AdsResponse) new Gson().fromJson(stored, AdsResponse.class);

        if (!response.getShouldShowIntro()) {
            Intent main = new Intent(this, MainActivity.class);
            // Passes false for openMainFromBedTimeNotification, the same extra and value as the
            // MainActivity branch further down.
            main.putExtra("openMainFromBedTimeNotification", false);
            startActivity(main);
            finish();
            return;
        }

        if (!PrefsHolder.sharedPreferences.getBoolean("isIntroShown", false)) {
            startActivity(new Intent(this, IntroActivity.class));
        } else {
            Intent main = new Intent(this, MainActivity.class);
            main.putExtra("openMainFromBedTimeNotification", false);
            startActivity(main);
        }
        finish();
    }
}
