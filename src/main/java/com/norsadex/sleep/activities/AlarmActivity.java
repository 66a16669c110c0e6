/*
 * Runs the screen shown while an alarm rings. onCreate calls setupAds first, because that is where
 * super.onCreate runs. It then inflates the lazily created binding, loads the alarm named by the
 * intent in the background, registers a receiver for a dismiss broadcast and starts a
 * clock-updating coroutine kept in alarmJob. onDestroy undoes this: releaseAds runs
 * super.onDestroy and clears the saved-state holder, then the job is cancelled and the receiver
 * unregistered. The component manager is built once, on demand, and shared by generatedComponent
 * and setupAds.
 */
package com.norsadex.sleep.activities;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.alarm.listeners.AlarmActivityLoadJob;
import app.alarm.listeners.AlarmButtonClickListener;
import app.alarm.listeners.AlarmClockUpdater;
import app.alarm.listeners.AlarmActivityLookup;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ContextListener;
import app.alarm.listeners.ViewBindingFactory;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads.NativeAdType;

import app.alarm.db.AlarmData;

import app.binding.ClockAnimationBinding;

import app.alarm2.AlarmViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import com.norsadex.sleep.services.StateReceiver;

import androidx.activity.EdgeToEdge;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.ads2.AdConfig;

import kotlin.jvm.internal.Reflection;

import helpers.PermissionUtils;

import androidx.core.content.ContextCompat;

import utils.ToastUtils;

public final class AlarmActivity extends LocaleActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_VALUE = 0;

    public SavedStateHandleHolder adManager;
    /**
     * volatile so that a manager built under the lock by one thread is seen fully built by threads
     * that read it outside the lock.
     */
    public volatile ActivityComponentManager componentManager;
    public AlarmData alarmHelper;
    public Job alarmJob;
    public final Object lock = new Object();
    public boolean injected = false;

    public final ViewModelLazy viewModel;
    public final Lazy binding;
    /**
     * Both formats take the default locale once, when the activity is constructed. "HH:mm" gives
     * 24-hour time such as 07:05, and the date pattern gives the full month name, a two-digit day,
     * a four-digit year and a short weekday.
     */
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat dateFormat;

    public final StateReceiver dismissReceiver;

    public AlarmActivity() {
        addOnContextAvailableListener(new ContextListener(this, 0));
        AlarmActivityLookup factoryProducer = new AlarmActivityLookup(this, 0);
        // ViewModelLazy takes the store producer, then the factory producer, then the extras
        // producer. So lookup 1 supplies the store, 0 the factory and 2 the creation extras, and
        // nothing is built until getValue.
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new AlarmActivityLookup(this, 1),
                factoryProducer,
                new AlarmActivityLookup(this, 2)
        );
        this.binding = LazyKt.lazy(new ViewBindingFactory(0, this));
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.dateFormat = new SimpleDateFormat("MMMM dd, yyyy EEE", Locale.getDefault());
        this.dismissReceiver = new StateReceiver(3, this);
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        // Must come first, because setupAds is the only place super.onCreate is called here.
        setupAds(savedInstanceState);
        PermissionUtils.setupWindow(this);
        setContentView(getBinding().rootView);
        PermissionUtils.setupWindowInsets(this);
        PermissionUtils.applyPadding(getBinding().imgClockFace);
        ToastUtils.hide(getBinding().imgSun);

        // The value is -1 when the intent has no alarm_id extra, and the load job receives it
        // unchanged.
        int alarmId = getIntent().getIntExtra("alarm_id", -1);
        // Runs on the default dispatcher inside lifecycleScope, so the load is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> new AlarmActivityLoadJob(this, alarmId).run(continuation));

        IntentFilter dismissFilter = new IntentFilter();
        dismissFilter.addAction("clock.alarmclock.sleep.DISMISS_ALARM_ACTIVITY");
        // flag 4: the receiver is not exported
        ContextCompat.registerReceiver(this, dismissReceiver, dismissFilter, 4);

        this.alarmJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new AlarmClockUpdater(this).run(scope, continuation));

        // Both listeners share one class, and the second argument selects which action a click
        // runs.
        getBinding().btnStop.setOnClickListener(new AlarmButtonClickListener(this, 0));
        getBinding().animationView.setOnClickListener(new AlarmButtonClickListener(this, 1));
        AdConfig.showNativeAd(this, getBinding().tableLayout12, NativeAdType.LARGE_NATIVE_BANNER, AdConfig.loadAdsResponse().getGoogleNativeBanner(), "AlarmActivity");
    }

    @Override
    public final void onDestroy() {
        // releaseAds calls super.onDestroy before clearing the holder, so this is the activity's
        // only call to super.onDestroy.
        releaseAds();
        Job job = this.alarmJob;
        if (job != null) {
            job.cancel(null);
        }
        // Pairs with the registration in onCreate; Android throws IllegalArgumentException when a
        // receiver that is not registered is unregistered.
        unregisterReceiver(dismissReceiver);
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unsynchronized check skips the lock once the manager exists,
        // and the check inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ClockAnimationBinding getBinding() {
        return (ClockAnimationBinding) binding.getValue();
    }

    public final void setupAds(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is only created when the application is a GeneratedComponentManagerHolder; otherwise
        // adManager stays null, and the teardown code checks for that.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            this.adManager = componentManager().getSavedStateHandleHolder();
            if (adManager.isInvalid()) {
                adManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    public final void releaseAds() {
        super.onDestroy();
        SavedStateHandleHolder adManager = this.adManager;
        if (adManager != null) {
            adManager.clear();
        }
    }
}
