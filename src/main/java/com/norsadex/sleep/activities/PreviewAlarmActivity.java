/*
 * Full-screen alarm preview that reads the alarm's settings from intent extras into public fields
 * and shows the clock layout. It then hands off to a DispatchTask posted on the main looper and a
 * PreviewClockUpdater coroutine. stopAlarm tears down the shared player and vibrator held in
 * AlarmRingtoneManager and closes the screen; launchPreview delegates to it.
 */
package com.norsadex.sleep.activities;

import app.alarm.listeners.MultiListener;
import app.alarm.listeners.DispatchTask;
import app.alarm.listeners.PreviewClockUpdater;
import app.alarm.listeners.ViewBindingFactory;
import app.alarm.listeners.LocaleActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.alarm.task.ActivityRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.AlarmType;
import app.alarm.task.RepeatMode;

import helpers.PermissionUtils;

import app.binding.ClockAnimationBinding;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import androidx.activity.EdgeToEdge;

import utils.ToastUtils;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

import alarm.ringtone.AlarmRingtoneManager;

public final class PreviewAlarmActivity extends LocaleActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The binding is created by ViewBindingFactory on the first getBinding call. setContentView in
     * onCreate is that first use, so views exist only from then on.
     */
    public final Lazy binding = LazyKt.lazy(new ViewBindingFactory(3, this));
    /**
     * Both formats take the device locale at construction time. timeFormat is 24-hour, e.g. 07:05,
     * and in an English locale dateFormat gives e.g. "March 04, Tue".
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, EEE", Locale.getDefault());
    public String alarmName;
    public String ringtoneUri;
    public int alarmVolume;
    public int snoozeIntervalTime;
    public boolean isSnoozeEnabled;
    public RepeatMode vibrationType;
    public AlarmType missionType;
    public DismissMode missionParameters;

    /**
     * Registered in a field initialiser so the launcher exists before the activity starts, as the
     * result API requires. Results are handed to a MultiListener built with 1 and this activity.
     */
    public final ActivityResultLauncher resultLauncher = (ActivityResultLauncher) registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MultiListener(1, this));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        PermissionUtils.setupWindow(this);
        PermissionUtils.setupWindowInsets(this);

        setContentView(getBinding().rootView);

        PermissionUtils.applyPadding(getBinding().imgClockFace);
        ToastUtils.hide(getBinding().tableLayout12);
        // requireNonNull makes alarmName and alarmRingtone mandatory: if a caller omits either,
        // onCreate fails with a NullPointerException. The numeric and boolean extras fall back to
        // 0 or false.
        alarmName = Objects.requireNonNull(getIntent().getStringExtra("alarmName"));
        ringtoneUri = Objects.requireNonNull(getIntent().getStringExtra("alarmRingtone"));
        alarmVolume = getIntent().getIntExtra("alarmVolume", 0);
        snoozeIntervalTime = getIntent().getIntExtra("alarmSnoozeIntervalTime", 0);
        isSnoozeEnabled = getIntent().getBooleanExtra("alarmIsSnoozeEnabled", false);
        String alarmVibration = getIntent().getStringExtra("alarmVibration");
        // A missing string maps to the NONE constant. A string that matches no constant exactly,
        // including one differing only in case, makes valueOf throw IllegalArgumentException.
        vibrationType = alarmVibration == null ? RepeatMode.NONE : RepeatMode.valueOf(alarmVibration);
        String alarmMissionType = getIntent().getStringExtra("alarmMissionType");
        missionType = alarmMissionType == null ? AlarmType.NONE : AlarmType.valueOf(alarmMissionType);
        DismissMode result = getIntent().getParcelableExtra("alarmMissionParameters");
        // Without parcelled mission parameters, a default DismissMode is built from an empty
        // ActivityRecord, four nulls and 30.
        missionParameters = result == null ? new DismissMode(new ActivityRecord(), null, null, null, null, 30) : result;
        // Posted 100 ms later on the main looper, so it runs after onCreate has returned. The
        // clock coroutine below starts on the lifecycle scope and is cancelled when the activity
        // is destroyed.
        new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(1, this), 100);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PreviewClockUpdater(this).run(scope, continuation));
    }

    /** Ends a preview that has no mission to solve: the sound and vibration stop and the screen closes. */
    public final void launchPreview() {
        stopAlarm();
    }

    /**
     * Stops and releases alarmPlayer, then clears the static reference so no later caller reaches
     * a released player. It restarts ringtonePlayer only when currentUri is set and that player is
     * not already playing, then cancels vibration and finishes. Each step checks for null, so it
     * can be called when nothing is playing.
     */
    public final void stopAlarm() {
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

        Vibrator vibrator = AlarmRingtoneManager.vibrator;
        if (vibrator != null) vibrator.cancel();

        finish();
    }

    public final ClockAnimationBinding getBinding() {
        return (ClockAnimationBinding) this.binding.getValue();
    }
}
