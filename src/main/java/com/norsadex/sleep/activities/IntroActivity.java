/*
 * Hosts an intro flow whose pages are fragments inside a navigation host. NewAlarmViewModel holds
 * the alarm being set up, and AlarmViewModel schedules it. onCreate inflates the lazy binding,
 * wires two click listeners, listens for destination changes and registers a back callback.
 * completeIntro turns the built alarm into a draft, launches scheduling in the alarm view model's
 * scope, records that the intro was shown and opens MainActivity. updateProgress shows the current
 * position on three progress bars.
 */
package com.norsadex.sleep.activities;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ContextListener;
import app.alarm.listeners.NoOpBackCallback;
import app.alarm.listeners.IntroNavigationListener;
import app.alarm.listeners.IntroBindingProvider;
import app.alarm.listeners.IntroClickListener;
import app.alarm.listeners.IntroLazyProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import app.binding.ProgressPanelBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.alarm.db.AlarmData;

import app.alarm2.AlarmDraft;
import app.alarm2.AlarmScheduleCoroutine;
import app.alarm2.AlarmViewModel;
import app.alarm2.NewAlarmViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function2;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.NavController;

public final class IntroActivity extends LocaleActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_STATE = 0;
    public static final int DEFAULT_VALUE = 0;

    public SavedStateHandleHolder adManager;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final ViewModelLazy introViewModel;
    public final ViewModelLazy mainViewModel;
    public final Lazy binding;
    private final Lazy backPressedDispatcher;

    public IntroActivity() {
        addOnContextAvailableListener(new ContextListener(this, 2));
        IntroLazyProvider introFactoryProducer = new IntroLazyProvider(this, 0);
        // Factory, store and extras come from provider indexes 0, 1 and 2 for NewAlarmViewModel,
        // and from 3, 4 and 5 for AlarmViewModel. Each view model is created on its first
        // getValue.
        this.introViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(NewAlarmViewModel.class),
                new IntroLazyProvider(this, 1),
                introFactoryProducer,
                new IntroLazyProvider(this, 2)
        );
        IntroLazyProvider mainFactoryProducer = new IntroLazyProvider(this, 3);
        this.mainViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new IntroLazyProvider(this, 4),
                mainFactoryProducer,
                new IntroLazyProvider(this, 5)
        );
        this.binding = LazyKt.lazy(new IntroBindingProvider(this, 0));
        // Lazily yields the NavController returned by getBackPressedDispatcher.
        this.backPressedDispatcher = LazyKt.lazy(new IntroBindingProvider(this, 1));
    }

    // the fragment currently shown inside the host fragment
    public static Fragment getCurrentFragment(IntroActivity activity) {
        // Null is returned instead of an exception when no fragment has this id or its child
        // manager has no fragments.
        Fragment hostFragment = activity.getSupportFragmentManager().findFragmentById(2131362436);
        if (hostFragment != null) {
            FragmentManager childManager = hostFragment.getChildFragmentManager();
            if (childManager != null) {
                List fragments = childManager.getFragments();
                if (fragments != null) {
                    // Only the first child fragment is returned, and an empty list gives null.
                    return (Fragment) CollectionsKt.firstOrNull(fragments);
                }
            }
        }
        return null;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs inside setupAds, so this call comes before setContentView.
        setupAds(savedInstanceState);
        setContentView(getBinding().root);

        getBinding().actionButton.setOnClickListener(new IntroClickListener(this, 0));
        getBinding().messageText.setOnClickListener(new IntroClickListener(this, 1));
        // The listener is attached to the NavController, so it runs on each destination change.
        getBackPressedDispatcher().addOnDestinationChangedListener(new IntroNavigationListener(this));
        // Passing this activity as owner ties the callback to its lifecycle. Because the callback
        // is created enabled, it receives back presses ahead of the default handling.
        getOnBackPressedDispatcher().addCallback(this, new NoOpBackCallback(true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder adManager2 = adManager;
        if (adManager2 != null) {
            adManager2.clear();
        }
    }

    public final ActivityComponentManager getComponentManager() {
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
    public final ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    public final ProgressPanelBinding getBinding() {
        return (ProgressPanelBinding) binding.getValue();
    }

    public final NavController getBackPressedDispatcher() {
        return (NavController) backPressedDispatcher.getValue();
    }

    public final void completeIntro() {
        // checkNotNull below throws when the intro view model's LiveData holds no alarm yet.
        AlarmData alarmData = (AlarmData) ((NewAlarmViewModel) introViewModel.getValue()).alarmLiveData.getValue();
        AlarmViewModel alarmViewModel = (AlarmViewModel) mainViewModel.getValue();
        Intrinsics.checkNotNull(alarmData);
        AlarmDraft draft = new AlarmDraft(alarmData);
        // Scheduling runs in the alarm view model's scope on the default dispatcher, so it is tied
        // to that view model rather than to this activity's lifecycle.
        BuildersKt.launch(ViewModelKt.getViewModelScope(alarmViewModel), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (Function2) new AlarmScheduleCoroutine(alarmViewModel, draft));
        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isIntroShown", true);
        // apply writes the isIntroShown flag asynchronously.
        editor.apply();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("openMainFromBedTimeNotification", false);
        startActivity(intent);
    }

    public final void setupAds(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application implements GeneratedComponentManager.
        // Otherwise adManager stays null, which onDestroy allows for.
        if (getApplication() instanceof GeneratedComponentManager) {
            adManager = getComponentManager().getSavedStateHandleHolder();
            if (adManager.isInvalid()) {
                adManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     * Each nonzero argument updates its own bar and overwrites statusText, so when several are
     * nonzero the last text applied wins. Progress is the argument divided by its divisor times
     * 100, truncated: currentPage 3 gives about 42.86, set as 42; pageSize 2 gives 66; step 2
     * gives 50.
     */
    public final void updateProgress(int currentPage, int pageSize, int step) {
        if (currentPage != 0) {
            getBinding().statusText.setText(getString(2131951710));
            int progress = (int) ((currentPage / 7.0f) * (float) 100);
            getBinding().progressBar.setProgress(progress);
        }
        if (pageSize != 0) {
            getBinding().statusText.setText(getString(2131951711));
            int progress = (int) ((pageSize / 3.0f) * (float) 100);
            getBinding().tertiaryProgressBar.setProgress(progress);
        }
        if (step != 0 && step != 4) {
            getBinding().statusText.setText(getString(2131952180));
            int progress = (int) ((step / 4.0f) * (float) 100);
            getBinding().secondaryProgressBar.setProgress(progress);
        } else if (step == 4) {
            getBinding().statusText.setText(getString(2131951677));
            int progress = (int) ((step / 4.0f) * (float) 100);
            getBinding().secondaryProgressBar.setProgress(progress);
        }
    }
}
