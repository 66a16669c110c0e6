/*
 * Two-tab ringtone picker showing a local and an online list fragment in a ViewPager linked to a
 * TabLayout. Hilt support is wired by hand: a lazily built ActivityComponentManager supplies the
 * generated component and a SavedStateHandleHolder, which is cleared in onDestroy. The static
 * ringtoneUri and ringtoneName fields are seeded from the intent in onCreate and returned by
 * returnRingtoneResult after preview playback is stopped.
 */
package com.norsadex.sleep.activities;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.alarm.listeners.MultiListener;
import app.alarm.listeners.GenericActionClickListener;
import app.alarm.listeners.LocaleActivity;
import app.alarm.listeners.ContextListener;
import app.alarm.listeners.SoundListAdapter;
import app.alarm.listeners.UiActionCallback;
import app.alarm.listeners.ViewBindingFactory;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.ads.NativeAdType;

import app.binding.SoundPickerBinding;

import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.HiltRecyclerFragment;
import app.ui.HiltListFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.OnBackPressedDispatcherKt;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.norsadex.sleep.R;

import java.util.ArrayList;

import alarm.ringtone.AlarmRingtoneManager;

import app.ads2.AdConfig;

public final class SoundPickerActivity extends LocaleActivity implements GeneratedComponentManager {
    public static final String TAG = "SoundPickerActivity";
    public static final String PICKER_TAG = "SoundPickerActivity";
    /**
     * Static, so the values outlive this instance and any code in the process can read them. Each
     * onCreate overwrites them, with null when an extra is missing.
     */
    public static String ringtoneUri;
    public static String ringtoneName;
    /**
     * volatile, so the unlocked read in getComponent sees a fully published manager.
     */
    public volatile ActivityComponentManager component;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(5, this));

    public final SoundPickerBinding getBinding() {
        return (SoundPickerBinding) this.binding.getValue();
    }
    /**
     * Assigned only when the application is a GeneratedComponentManager and otherwise stays null,
     * which onDestroy checks for.
     */
    public SavedStateHandleHolder playerHelper;

    public SoundPickerActivity() {
        // Registered in the constructor so a ContextListener, built with 4 and this activity, runs
        // once a context is available, before onCreate.
        addOnContextAvailableListener(new ContextListener(this, 4));
    }

    @Override
    public final Object generatedComponent() {
        return getComponent().generatedComponent();
    }

    /**
     * Double-checked creation under componentLock, so at most one ActivityComponentManager is made
     * per activity instance, even with concurrent callers.
     */
    public final ActivityComponentManager getComponent() {
        if (component == null) {
            synchronized (this.componentLock) {
                if (component == null) {
                    component = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return component;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's DefaultViewModelFactories, so view models
        // requested through this activity go through the Hilt factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setupInjection calls super.onCreate itself, so it must run before setContentView and
        // before the binding is first used.
        setupInjection(savedInstanceState);
        setContentView(getBinding().rootLayout);
        ringtoneUri = getIntent().getStringExtra("ringtoneUri");
        ringtoneName = getIntent().getStringExtra("ringtoneName");

        // Both adapter lists are filled in the same order: index 0 holds the local fragment and
        // title, index 1 the online ones. The tab mediator is given this same adapter.
        SoundListAdapter localAdapter = new SoundListAdapter(this);
        HiltRecyclerFragment localFragment = new HiltRecyclerFragment();
        String localTabTitle = getString(R.string.local);
        ArrayList fragments = localAdapter.items;
        fragments.add(localFragment);
        ArrayList titles = localAdapter.entries;
        titles.add(localTabTitle);
        HiltListFragment onlineFragment = new HiltListFragment();
        String onlineTabTitle = getString(R.string.online);
        fragments.add(onlineFragment);
        titles.add(onlineTabTitle);
        // The adapter is set before attach(), because TabLayoutMediator throws if the ViewPager
        // has no adapter when it attaches.
        getBinding().viewPager.setAdapter(localAdapter);
        getBinding().backButton.setOnClickListener(new GenericActionClickListener(1, this));
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, new MultiListener(2, localAdapter)).attach();
        OnBackPressedDispatcherKt.addCallback(getOnBackPressedDispatcher(), this, true, new UiActionCallback(4, this));
        AdConfig.showNativeAd(this, getBinding().adFrame, NativeAdType.LARGE_NATIVE_BANNER,
                AdConfig.loadAdsResponse().getGoogleNativeBanner(), "SoundPickerActivity");
    }

    public final void setupInjection(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder helper = getComponent().getSavedStateHandleHolder();
            this.playerHelper = helper;
            // When the holder reports isInvalid, the activity's default creation extras are stored
            // in it.
            boolean isTinting = helper.isInvalid();
            if (isTinting) {
                this.playerHelper.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.playerHelper != null) this.playerHelper.clear();

    }

    /**
     * Stops and releases alarmPlayer and clears the static field, then resumes ringtonePlayer only
     * if currentUri is set and it is not playing. Finally it returns the static ringtoneUri and
     * ringtoneName with RESULT_OK (-1) and finishes.
     */
    public final void returnRingtoneResult() {
        MediaPlayer mediaPlayer = AlarmRingtoneManager.alarmPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            AlarmRingtoneManager.alarmPlayer = null;
        }
        MediaPlayer mediaPlayer2 = AlarmRingtoneManager.ringtonePlayer;
        if (mediaPlayer2 != null && AlarmRingtoneManager.currentUri != null) {
            if (mediaPlayer2 != null && !mediaPlayer2.isPlaying()) {
                mediaPlayer2.start();
            }
        }
        Intent result = new Intent();
        result.putExtra("ringtoneUri", ringtoneUri);
        result.putExtra("ringtoneName", ringtoneName);
        setResult(-1, result);
        finish();
    }
}
