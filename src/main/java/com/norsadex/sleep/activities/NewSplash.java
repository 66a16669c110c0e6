package com.norsadex.sleep.activities;

import app.alarm.listeners.MultiListener;
import app.alarm.listeners.DispatchAdapter;
import app.alarm.listeners.BackPressHandler;
import app.alarm.listeners.DispatchTask;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.SplashConsentCallback;
import app.alarm.listeners.SplashInitJob;

import app.ads.ConsentManager;

import L4.e_2;

import R.b_2;

import Z6.g_2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.S_2;

import kotlinx.coroutines.Dispatchers;
import c7.w_2;

import com.norsadex.sleep.R;
import com.norsadex.sleep.admodule.AdsResponse;
import com.google.android.gms.internal.ads.fg;
import com.google.gson.a;

import d4.L_2;
import d4.s_2;

import e.o_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import l1.j_2;

import z1.d_2;

import app.events.SdkUtils;
import app.ads2.AdConfig;
import app.prefs.PrefsHolder;
import app.utils.ToastUtils;

/**
 * Splash entry point. When online it first requests consent; when offline it goes straight to
 * navigateNext.
 */
public final class NewSplash extends LocaleActivity {
    public ConsentManager adsManager;
    /**
     * Never reset, so scheduleNavigation does its work at most once for this activity instance.
     */
    public final AtomicBoolean navigationStarted = new AtomicBoolean(false);
    public boolean skipToNext;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31
                ? new b_2(this)
                : new d_2(8, this)).t();

        o_2.a(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_splash);

        if (skipToNext) {
            finish();
        }

        // Without a network the consent request is skipped entirely and the next screen opens at
        // once.
        if (ToastUtils.isNetworkAvailable(this)) {
            Context applicationContext = getApplicationContext();
            ConsentManager manager = ConsentManager.instance;
            // Double-checked creation of the shared ConsentManager: the second read inside the
            // lock stops two threads that both saw null from each creating one.
            if (manager == null) {
                synchronized (ConsentManager.Companion) {
                    manager = ConsentManager.instance;
                    if (manager == null) {
                        // Built from the application context, so the shared instance never holds
                        // on to this activity.
                        manager = new ConsentManager(applicationContext);
                        ConsentManager.instance = manager;
                    }
                }
            }
            this.adsManager = manager;

            SplashConsentCallback callback = new SplashConsentCallback(this);
            j_2 builder = new j_2(this);
            ((ArrayList) builder.y).add("TEST-DEVICE-HASHED-ID");
            builder.e();

            e_2 params = new e_2(14);
            L_2 consentInformation = manager.consentInformation;
            DispatchAdapter successListener = new DispatchAdapter(this, 2, callback);
            MultiListener failureListener = new MultiListener(11, callback);
            synchronized (consentInformation.c) {
                consentInformation.d = true;
            }
            d4.b_2 consentClient = consentInformation.b;
            fg request = new fg(consentClient, this, params, successListener, failureListener);
            ((s_2) consentClient.A).execute(request);
        } else {
            navigateNext();
        }

        g_2.a(k(), new BackPressHandler());
    }

    /* Guarded so it runs at most once: launches the splash job and posts
       the follow-up step after two seconds. */
    public final void scheduleNavigation() {
        if (navigationStarted.getAndSet(true)) return;

        w_2.m(S_2.g(this), Dispatchers.getIO(), new SplashInitJob(this, null), 2);
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(0, this), 2000L);
    }

    /**
     * Order of checks: the language screen comes first, then the intro only if the ads config
     * allows it and it has not been shown yet, otherwise the main screen.
     */
    public final void navigateNext() {
        this.skipToNext = true;
        SdkUtils.splashFinished = true;

        if (!PrefsHolder.sharedPreferences.getBoolean("isLanguageShown", false)) {
            startActivity(new Intent(this, LanguageActivity.class));
            finish();
            return;
        }

        // If nothing is stored, a default-built response is used, so the intro decision falls back
        // to that object's default.
        String stored = AdConfig.sharedPreferences.getString("adsDataV1", null);
        AdsResponse response = stored == null
                ? new AdsResponse(0, false, false, false, null, 0, 0, null, null, null, null, null, null, null, null, null, null, null, 262143, null)
                : (AdsResponse) new a().b(AdsResponse.class, stored);

        // When the config disables the intro, the main screen opens even if the intro was never
        // shown.
        if (!response.getShouldShowIntro()) {
            Intent main = new Intent(this, MainActivity.class);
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
