/*
 * Bedtime screen. It shows the reminder switch, the bedtime, and the chosen sleep sound's picture,
 * name and duration, all read from PrefsHolder's shared preferences, and lets the user start,
 * pause or resume that sound. Starting passes the stored sound URI and duration to
 * BedtimeSoundService as a foreground service. Pause and resume are broadcasts to this app's
 * package, chosen by whether AlarmRingtoneManager's shared player is playing. While the fragment
 * is resumed, stateReceiver listens for three update actions. Context wrapping and injection
 * follow the same Hilt steps as MyAlarmFragment.
 */
package com.norsadex.sleep.fragments;

import androidx.lifecycle.ViewModelLazy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.alarm.listeners.CompoundCheckedChangeListener;
import app.alarm.listeners.ViewBindingFactory;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

import room.OwnerProducer;

import app.binding.MySleepBinding;

import app.screens.StoreSupplier;
import app.screens.ViewModelSupplier;

import app.ui.SleepFragmentLoader;
import app.ui.MySleepFragmentInjector;
import app.ui.SleepResultHandler;
import app.ui.SleepClickHandler;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.utils.AppUtils;

import app.alarm2.AlarmViewModel;

import prefs.PrefsHolder;

import helpers.PermissionUtils;

import androidx.core.content.ContextCompat;

import androidx.activity.result.contract.ActivityResultContracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.norsadex.sleep.services.BedtimeSoundService;
import com.norsadex.sleep.services.StateReceiver;

import java.text.SimpleDateFormat;
import java.util.Locale;

import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;

import alarm.ringtone.AlarmRingtoneManager;

public final class MySleepFragment extends Fragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ContextWrapper contextWrapper;
    public boolean contextWrapperInjected;
    public boolean injected = false;

    /**
     * Inflated on the first getBinding call, from onCreateView, and reused after that.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(20, this));

    public MySleepFragment() {
        super();
        OwnerProducer ownerProducer = new OwnerProducer(8, this);
        Lazy swOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProducer(9, ownerProducer));

        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlarmViewModel.class),
                new ViewModelSupplier(6,swOwner),new StoreSupplier(this,3,swOwner),new ViewModelSupplier(7,swOwner));

        // Activity result launchers must be registered before the fragment reaches the created
        // state, so both are made in the constructor. Each sends its result to a
        // SleepResultHandler holding this fragment.
        this.alarmPermissionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SleepResultHandler(this, 0));
        this.soundPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SleepResultHandler(this, 1));
        // One receiver instance is kept for the fragment's life, so the object registered in
        // onResume is the same one unregistered in onPause.
        this.stateReceiver = new StateReceiver(5, this);
    }
    /**
     * Hour and minute on a 12-hour clock with an AM/PM marker, used for the bedtime text.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());


    /**
     * Uses requireContext, so it throws if called while the fragment is detached.
     */
    public final boolean isServiceRunning() {
        return PermissionUtils.isServiceRunning(requireContext(), BedtimeSoundService.class);
    }

    public final ViewModelLazy viewModel;

    public final ActivityResultLauncher alarmPermissionLauncher;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root,"getRoot(...)");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        MediaPlayer currentlyPlaying = AlarmRingtoneManager.ringtonePlayer;
        // Counts as playing only when the shared player exists, reports that it is playing, and
        // the service is also running. A player left over without the service counts as paused.
        isPlayingSound = (currentlyPlaying!=null ? currentlyPlaying.isPlaying() : false) && isServiceRunning();
        // The play/pause icon is set only while the service runs. Otherwise the layout's icon
        // stays, and the start button below is shown instead.
        if (isServiceRunning()) {
            getBinding().playPauseButton.setImageResource(isPlayingSound ? 2131231033 : 2131231035);
        }


        // The reminder defaults to off. It is set before the listener is attached below, so
        // restoring the saved state does not fire the change handler.
        getBinding().reminderSwitch.setChecked(PrefsHolder.sharedPreferences.getBoolean("BedtimeReminderEnabled",false));
        // Formatted with timeFormat, so only the hour, minute and AM/PM of the stored bedtime
        // appear.
        getBinding().bedtimeText.setText(timeFormat.format(PrefsHolder.getBedtime().getTime()));

        // The defaults point at resources in this package, so a fresh install shows the built-in
        // deep sleep picture and name until other values are stored.
        String soundPhoto = PrefsHolder.sharedPreferences.getString("BedtimeSoundPhoto", "android.resource://com.norsadex.sleep/drawable/deep_sleep");
        Intrinsics.checkNotNull(soundPhoto);
        getBinding().soundImage.setImageURI(Uri.parse(soundPhoto));
        String soundName = PrefsHolder.sharedPreferences.getString("BedtimeSoundName", "Deep Sleep");
        Intrinsics.checkNotNull(soundName);
        getBinding().soundNameText.setText(soundName);
        // A stored int with default 10, shown with a suffix; for example, 10 becomes "10 Mins.".
        getBinding().durationText.setText(PrefsHolder.sharedPreferences.getInt("BedtimeSoundDuration", 10)+" Mins.");

        // Hidden while the service runs, which leaves play/pause as the control.
        getBinding().startSoundButton.setVisibility(isServiceRunning() ? View.GONE : View.VISIBLE);

        getBinding().reminderSwitch.setOnCheckedChangeListener(new CompoundCheckedChangeListener(1,this));

        getBinding().bedtimeCard.setOnClickListener(new SleepClickHandler(this,0));
        getBinding().playPauseButton.setOnClickListener(new SleepClickHandler(this,1));
        getBinding().startSoundButton.setOnClickListener(new SleepClickHandler(this,2));
        getBinding().soundCard.setOnClickListener(new SleepClickHandler(this,3));
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater current = super.onGetLayoutInflater(savedInstanceState);
        // Inflating through the Hilt wrapper context lets views built for this fragment reach its
        // component.
        return current.cloneInContext(FragmentComponentManager.createContextWrapper(current, this));
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the get-context fix flag was read as disabled. In that
        // case the wrapper built earlier keeps being returned.
        if (super.getContext() == null && !contextWrapperInjected) {
            return null;
        }
        injectContextWrapper();
        return contextWrapper;
    }

    public final void injectContextWrapper() {
        if (contextWrapper == null) {
            Context context = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the base context once, when the wrapper is first built.
            contextWrapperInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentWrapper = contextWrapper;
        // Throws if the fragment is reattached to a different activity, because the wrapper built
        // for the first activity would otherwise be reused.
        AppUtils.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContextWrapper();
        if (!injected) {
            // Set before the cast, so either onAttach overload performs it only once. getClass
            // forces the cast to be checked.
            injected = true;
            // the component must implement this fragment's injector
            ((MySleepFragmentInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContextWrapper();
        if (!injected) {
            injected = true;
            // the component must implement this fragment's injector
            ((MySleepFragmentInjector) this.generatedComponent()).getClass();
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        generatedComponent();
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // componentLock and the volatile field ensure that only one component manager is built,
        // even on concurrent first calls.
        if (componentManager==null) {
            Object lock = componentLock;
            synchronized(lock){
                if (componentManager==null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models obtained through this fragment come from
        // Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final MySleepBinding getBinding() {
        Object value = this.binding.getValue();
        Intrinsics.checkNotNullExpressionValue(value,"getValue(...)");
        return (MySleepBinding)value;
    }

    public final void startBedtimeSound() {
        Intent serviceIntent = new Intent(requireContext(), BedtimeSoundService.class);
        String bedtimeSoundUri = PrefsHolder.sharedPreferences.getString("BedtimeSound", "android.resource://com.norsadex.sleep/raw/deep_sleep");
        Intrinsics.checkNotNull(bedtimeSoundUri);
        serviceIntent.putExtra("EXTRA_SOUND_URI", bedtimeSoundUri);
        // Uses the same keys and defaults that onViewCreated displays, so the service receives the
        // sound and duration the card shows.
        serviceIntent.putExtra("EXTRA_DURATION", PrefsHolder.sharedPreferences.getInt("BedtimeSoundDuration", 10));
        // Set before the service starts, so the flag is true even before AlarmRingtoneManager's
        // player begins playing.
        isPlayingSound = true;
        // On newer platform versions ContextCompat calls startForegroundService, and the started
        // service must then promote itself to the foreground promptly.
        ContextCompat.startForegroundService(requireContext(), serviceIntent);
        // SleepFragmentLoader runs on the IO dispatcher in the lifecycle scope, so it is cancelled
        // if the fragment is destroyed first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, c) -> new SleepFragmentLoader(this).load(c));
    }

    public boolean isPlayingSound;

    public final void togglePlayback() {
        MediaPlayer player = AlarmRingtoneManager.ringtonePlayer;
        boolean playing;
        // With no shared player, the sound counts as not playing, so a resume broadcast is sent.
        if (player != null) {
            playing = player.isPlaying();
        } else {
            playing = false;
        }

        Intent intent;
        if (playing) {
            intent = new Intent();
            intent.setAction("ACTION_PAUSE");
            // setPackage limits delivery to receivers in this app, so the pause and resume actions
            // are not delivered to other apps. This method changes neither the icon nor
            // isPlayingSound.
            intent.setPackage(this.requireContext().getPackageName());
            this.requireContext().sendBroadcast(intent);
        } else {
            intent = new Intent();
            intent.setAction("ACTION_RESUME");
            intent.setPackage(this.requireContext().getPackageName());
            this.requireContext().sendBroadcast(intent);
        }
    }

    public final ActivityResultLauncher soundPickerLauncher;

    public final StateReceiver stateReceiver;

    @Override
    public final void onResume() {
        super.onResume();

        IntentFilter filter = new IntentFilter();
        // stateReceiver gets only these three actions, and only between onResume and onPause.
        filter.addAction("com.example.ACTION_UPDATE_TIME");
        filter.addAction("com.example.ACTION_UPDATE_STATE");
        filter.addAction("com.example.ACTION_STOP_TIMER");

        // Registered again on each resume, so updates arrive only while the screen is in the
        // foreground.
        ContextCompat.registerReceiver(
                requireContext(),
                this.stateReceiver,
                filter,
                4
        );
    }

    @Override
    public final void onPause() {
        super.onPause();


        // Removed on every pause, so the matching registration in the next onResume does not
        // register the receiver twice.
        requireActivity().unregisterReceiver(this.stateReceiver);
    }
}
