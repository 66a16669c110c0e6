package com.norsadex.sleep.activities;

import androidx.lifecycle.ViewModelLazy;

import presenters.AlarmPresenter;

import ui.BaseActivity;
import ui.ContextAvailableListener;
import ui.IntroBackPressedCallback;
import ui.IntroBackPressedHandler;
import ui.IntroBindingFactory;
import ui.IntroClickListener;
import ui.IntroViewModelLoader;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import lazyinit.LazyValue;

import collections.ListExtensions;

import bindings.IntroBinding;

import helpers.PermissionUtils;

import model.AlarmData;

import app.alarm2.AlarmDraft;
import viewmodels.AlarmSaveJob;
import app.alarm2.AlarmViewModel;
import viewmodels.IntroViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.S_2;
import androidx.lifecycle.a0_2;

import coroutines.CoroutineBuilders;
import kotlinx.coroutines.Dispatchers;

import java.util.List;

import fragments.FragmentViewState;
import androidx.fragment.app.Fragment;

import prefs.PrefsHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import androidx.activity.OnBackPressedDispatcher;

public final class IntroActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int INITIAL_STATE = 0;

    public AlarmPresenter adManager;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public final ViewModelLazy introViewModel;
    public final ViewModelLazy mainViewModel;
    public final LazyValue binding;
    public final LazyValue backPressedDispatcher;

    public IntroActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this, 2));
        IntroViewModelLoader introFactoryProducer = new IntroViewModelLoader(this, 0);
        this.introViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(IntroViewModel.class),
                new IntroViewModelLoader(this, 1),
                introFactoryProducer,
                new IntroViewModelLoader(this, 2)
        );
        IntroViewModelLoader mainFactoryProducer = new IntroViewModelLoader(this, 3);
        this.mainViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new IntroViewModelLoader(this, 4),
                mainFactoryProducer,
                new IntroViewModelLoader(this, 5)
        );
        this.binding = new LazyValue(new IntroBindingFactory(this, 0));
        this.backPressedDispatcher = new LazyValue(new IntroBindingFactory(this, 1));
    }

    // the fragment currently shown inside the host fragment
    public static Fragment getCurrentFragment(IntroActivity activity) {
        // Returns null if the host fragment, its child manager or its fragment list is missing,
        // and also when the list is empty.
        Fragment hostFragment = activity.getSupportFragmentManager().findFragmentById(2131362436);
        if (hostFragment != null) {
            FragmentViewState childManager = hostFragment.getChildFragmentManager();
            if (childManager != null) {
                List fragments = childManager.fragmentStore.getFragments();
                if (fragments != null) {
                    return (Fragment) ListExtensions.firstOrNull(fragments);
                }
            }
        }
        return null;
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final a0_2 getViewModelFactory() {
        return PermissionUtils.createViewModelFactory(this, super.getViewModelFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupAds(savedInstanceState);
        setContentView(getBinding().rootLayout);

        getBinding().nextButton.setOnClickListener(new IntroClickListener(this, 0));
        getBinding().skipButton.setOnClickListener(new IntroClickListener(this, 1));
        getBackPressedDispatcher().addListener(new IntroBackPressedHandler(this));
        getOnBackPressedDispatcher().addCallback(this, new IntroBackPressedCallback(true));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AlarmPresenter adManager2 = adManager;
        if (adManager2 != null) {
            adManager2.host = null;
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

    public final IntroBinding getBinding() {
        return (IntroBinding) binding.getValue();
    }

    public final OnBackPressedDispatcher getBackPressedDispatcher() {
        return (OnBackPressedDispatcher) backPressedDispatcher.getValue();
    }

    public final void completeIntro() {
        // The intro data must already be set: checkNotNull throws before anything is saved or the
        // flag is written.
        AlarmData alarmData = (AlarmData) ((IntroViewModel) introViewModel.getValue()).alarmData.getValue();
        AlarmViewModel alarmViewModel = (AlarmViewModel) mainViewModel.getValue();
        Intrinsics.checkNotNull(alarmData);
        AlarmDraft draft = new AlarmDraft(alarmData);
        // The save runs in the view model's scope, so it keeps going after this activity moves on
        // to the main screen.
        CoroutineBuilders.launch(S_2.i(alarmViewModel), Dispatchers.getDefault(), new AlarmSaveJob(alarmViewModel, draft, null), 2);
        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        SharedPreferences.Editor editor = prefs.edit();
        // apply writes the flag asynchronously; the flag is set whether or not the save job above
        // finishes.
        editor.putBoolean("isIntroShown", true);
        editor.apply();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("openMainFromBedTimeNotification", false);
        startActivity(intent);
    }

    public final void setupAds(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManagerHolder) {
            adManager = getComponentManager().create();
            if (adManager.isReady()) {
                adManager.host = getHostContext();
            }
        }
    }

    /**
     * The three counters drive three bars; each non-zero value changes the message, so when
     * several are non-zero the last one wins.
     */
    public final void updateProgress(int currentPage, int pageSize, int step) {
        if (currentPage != 0) {
            getBinding().message.setText(getString(2131951710));
            // Page 7 of 7 gives 100; page 3 gives (3/7)*100 = 42.857, which truncates to 42.
            int progress = (int) ((currentPage / 7.0f) * (float) 100);
            getBinding().firstProgress.setProgress(progress);
        }
        if (pageSize != 0) {
            getBinding().message.setText(getString(2131951711));
            // The second bar has 3 steps: 1 gives 33, 2 gives 66, 3 gives 100.
            int progress = (int) ((pageSize / 3.0f) * (float) 100);
            getBinding().secondProgress.setProgress(progress);
        }
        // Step 4 is the last of four, so it fills the bar to 100 and shows a separate message;
        // steps 1 to 3 give 25, 50 and 75.
        if (step != 0 && step != 4) {
            getBinding().message.setText(getString(2131952180));
            int progress = (int) ((step / 4.0f) * (float) 100);
            getBinding().thirdProgress.setProgress(progress);
        } else if (step == 4) {
            getBinding().message.setText(getString(2131951677));
            int progress = (int) ((step / 4.0f) * (float) 100);
            getBinding().thirdProgress.setProgress(progress);
        }
    }
}
