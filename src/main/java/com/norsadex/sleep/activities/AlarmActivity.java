package com.norsadex.sleep.activities;

import androidx.lifecycle.ViewModelLazy;

import presenters.AlarmPresenter;

import app.alarm.listeners.AlarmActivityLoadJob;
import app.alarm.listeners.AlarmButtonClickListener;
import app.alarm.listeners.AlarmClockUpdater;
import ui.AlarmViewModelLoader;
import ui.BaseActivity;
import ui.ContextAvailableListener;
import app.alarm.listeners.ViewBindingFactory;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import lazyinit.LazyValue;

import ads.NativeAdStyle;

import model.AlarmData;

import app.binding.ClockAnimationBinding;

import app.alarm2.AlarmViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.lifecycle.S_2;
import androidx.lifecycle.a0_2;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import com.facebook.internal.c_2;

import edge.EdgeToEdgeHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import config.AdConfig;

import kotlin.jvm.internal.Reflection;

import helpers.PermissionUtils;

import androidx.core.content.ContextCompat;

import utils.ToastUtils;

public final class AlarmActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_STATE = 0;

    public AlarmPresenter adManager;
    public volatile ActivityComponentManager componentManager;
    public AlarmData alarmHelper;
    public Job alarmJob;
    public final Object lock = new Object();
    public boolean injected = false;

    public final ViewModelLazy viewModel;
    public final LazyValue binding;
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat dateFormat;

    public final c_2 dismissReceiver;

    public AlarmActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
        AlarmViewModelLoader factoryProducer = new AlarmViewModelLoader(this, 0);
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new AlarmViewModelLoader(this, 1),
                factoryProducer,
                new AlarmViewModelLoader(this, 2)
        );
        this.binding = new LazyValue(new ViewBindingFactory(0, this));
        this.timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        this.dateFormat = new SimpleDateFormat("MMMM dd, yyyy EEE", Locale.getDefault());
        this.dismissReceiver = new c_2(3, this);
    }

    @Override
    public final a0_2 getViewModelFactory() {
        return PermissionUtils.createViewModelFactory(this, super.getViewModelFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdgeHelper.enable(this);
        // setupAds calls super.onCreate first, so the base activity is created before the
        // presenter is built and before any view is inflated.
        setupAds(savedInstanceState);
        PermissionUtils.setupWindow(this);
        setContentView(getBinding().rootLayout);
        PermissionUtils.setupWindowInsets(this);
        PermissionUtils.applyPadding(getBinding().container);
        ToastUtils.hide(getBinding().primaryImage);

        // A missing extra yields -1, which the load job receives as the alarm id.
        int alarmId = getIntent().getIntExtra("alarm_id", -1);
        CoroutineBuilders.launch(S_2.g(this), Dispatchers.getDefault(), new AlarmActivityLoadJob(this, alarmId, null), 2);

        IntentFilter dismissFilter = new IntentFilter();
        dismissFilter.addAction("clock.alarmclock.sleep.DISMISS_ALARM_ACTIVITY");
        // flag 4: the receiver is not exported
        ContextCompat.registerReceiver(this, dismissReceiver, dismissFilter, 4);

        // The job is kept so onDestroy can cancel it; the load job launched above is not kept and
        // ends with the lifecycle scope.
        this.alarmJob = CoroutineBuilders.launch(S_2.g(this), null, new AlarmClockUpdater(this, null), 3);

        getBinding().button.setOnClickListener(new AlarmButtonClickListener(this, 0));
        getBinding().animationView.setOnClickListener(new AlarmButtonClickListener(this, 1));
        AdConfig.loadNativeAd(this, getBinding().frameLayout, NativeAdStyle.LARGE_NATIVE_BANNER, AdConfig.getInstance().getGoogleNativeBanner(), "AlarmActivity");
    }

    @Override
    public final void onDestroy() {
        // releaseAds runs super.onDestroy before clearing the presenter host.
        releaseAds();
        Job job = this.alarmJob;
        if (job != null) {
            CoroutineBuilders.cancel(job);
        }
        // This runs on every onDestroy because onCreate always registers the receiver, so
        // unregisterReceiver does not fail for a receiver that was never registered.
        unregisterReceiver(dismissReceiver);
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the lock makes sure only one manager is ever created.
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
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ClockAnimationBinding getBinding() {
        return (ClockAnimationBinding) binding.getValue();
    }

    public final void setupAds(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is only created when the application is a GeneratedComponentManagerHolder; otherwise
        // adManager stays null, and the teardown code checks for that.
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            this.adManager = getComponentManager().create();
            // The host is set only when the presenter reports ready, so a presenter that is not
            // ready keeps its previous host.
            if (adManager.isReady()) {
                adManager.host = getHostContext();
            }
        }
    }

    /**
     * This ends the base lifecycle and drops the presenter's host reference so the presenter no
     * longer points at a destroyed activity.
     */
    public final void releaseAds() {
        super.onDestroy();
        AlarmPresenter adManager = this.adManager;
        if (adManager != null) {
            adManager.host = null;
        }
    }
}
