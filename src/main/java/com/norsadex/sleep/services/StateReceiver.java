/*
 * Dispatches broadcasts for several screens and services through one receiver class. The kind,
 * fixed at construction, selects how owner is cast and which actions the receiver answers. Each
 * kind reacts only to its own action strings and ignores the rest. A kind paired with an owner of
 * another type would fail with a ClassCastException once it handles a broadcast. The bedtime-sound
 * kind works on the shared ringtone player and the service's countdown timer, and rebuilds the
 * notification's count-down chronometer through timerView; the alarm kind hands dismissal to
 * coroutines on the IO dispatcher.
 */
package com.norsadex.sleep.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.widget.RemoteViews;

import alarm.ringtone.AlarmRingtoneManager;
import app.alarm.DismissAlarmServiceAction;
import app.alarm.StopAlarmServiceAction;
import app.alarm.listeners.ActivityCountDownTimer;
import com.norsadex.sleep.fragments.MySleepFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import ui.BedtimeDialog;

import java.util.Locale;

/**
 * The app's broadcast receivers that are registered at run time, one class picked by kind (the
 * decompiled code names it com.facebook.internal.c_2):
 * 3 = AlarmActivity: DISMISS_ALARM_ACTIVITY closes the ring screen;
 * 4 = BedtimeDialog: the sound's time left (UPDATE_TIME) and play state (UPDATE_STATE, STOP_TIMER);
 * 5 = MySleepFragment: the bedtime sound's play state (UPDATE_STATE, STOP_TIMER) shown on the
 *     play/pause button;
 * 8 = BedtimeSoundService: ACTION_PAUSE / ACTION_RESUME / ACTION_STOP from its notification;
 * 9 = MyAlarmService: ACTION_DISMISS runs the dismiss (or starts the mission),
 *     ACTION_MISSION_COMPLETED dismisses the alarm.
 */
public final class StateReceiver extends BroadcastReceiver {
    /**
     * kind and owner never change after construction, so one instance always serves the same
     * owner.
     */
    public final int kind;
    public final Object owner;

    public StateReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // An intent without an action is ignored for every kind.
        if (action == null) {
            return;
        }
        switch (kind) {
            case 3:
                if (action.equals("clock.alarmclock.sleep.DISMISS_ALARM_ACTIVITY")) {
                    ((Activity) owner).finish();
                }
                return;
            case 4: {
                BedtimeDialog dialog = (BedtimeDialog) owner;
                if (action.equals("com.example.ACTION_UPDATE_TIME")) {
                    // The sound's time left, as minutes and seconds.
                    long seconds = intent.getLongExtra("EXTRA_TIME_LEFT", 0L) / 1000;
                    dialog.binding.timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
                } else if (action.equals("com.example.ACTION_UPDATE_STATE")) {
                    // The same pause / play moon icons as the dialog's constructor.
                    dialog.binding.moonButton.setImageResource(intent.getBooleanExtra("EXTRA_IS_PLAYING", false) ? 2131231034 : 2131231036);
                } else if (action.equals("com.example.ACTION_STOP_TIMER")) {
                    // A stopped timer always shows the same icon as the false case of
                    // UPDATE_STATE.
                    dialog.binding.moonButton.setImageResource(2131231036);
                }
                return;
            }
            case 5: {
                MySleepFragment fragment = (MySleepFragment) owner;
                if (action.equals("com.example.ACTION_UPDATE_STATE")) {
                    // The state is kept on the fragment before the button icon is chosen from it
                    // below.
                    fragment.isPlayingSound = intent.getBooleanExtra("EXTRA_IS_PLAYING", false);
                } else if (action.equals("com.example.ACTION_STOP_TIMER")) {
                    fragment.isPlayingSound = false;
                } else {
                    // Other actions return here and leave both the flag and the icon unchanged.
                    return;
                }
                // The same pause / play icons as onViewCreated.
                fragment.getBinding().playPauseButton.setImageResource(fragment.isPlayingSound ? 2131231033 : 2131231035);
                return;
            }
            case 8:
                onBedtimeSoundAction((BedtimeSoundService) owner, action);
                return;
            case 9: {
                MyAlarmService service = (MyAlarmService) owner;
                if (action.equals("clock.alarmclock.sleep.ACTION_DISMISS")) {
                    // Each broadcast starts its own coroutine in a new IO scope, so the alarm work
                    // runs off the main thread that delivers onReceive.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> StopAlarmServiceAction.stopAlarmServiceAction(service, continuation));
                } else if (action.equals("clock.alarmclock.sleep.ACTION_MISSION_COMPLETED")) {
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> DismissAlarmServiceAction.dismissAlarmServiceAction(service, continuation));
                }
                return;
            }
            default:
        }
    }

    /**
     * Pause keeps the played time and stops the countdown; resume plays on and counts down what is
     * left; stop ends the sound, tells the screens (STOP_TIMER) and stops the service.
     */
    private static void onBedtimeSoundAction(BedtimeSoundService service, String action) {
        // The player is a shared static field that can be null, so each branch checks it before
        // use.
        MediaPlayer player = AlarmRingtoneManager.ringtonePlayer;
        switch (action) {
            case "ACTION_PAUSE":
                // Pausing an already paused player is skipped, but the timer, the broadcast and
                // the notification are still updated.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
                if (service.getCountDownTimer() != null) {
                    service.getCountDownTimer().cancel();
                }
                service.broadcastPlayingState(false);
                BedtimeSoundService.Companion.updateNotification(service, timerView(service, false));
                return;
            case "ACTION_RESUME":
                if (player != null && !player.isPlaying()) {
                    player.start();
                }
                // The new countdown runs for getDurationMillis minus getElapsedOffset; e.g.
                // 1800000 and 600000 give 1200000 ms, or 20 minutes.
                service.setCountDownTimer(new ActivityCountDownTimer(service.getDurationMillis() - service.getElapsedOffset(), service).start());
                service.broadcastPlayingState(true);
                BedtimeSoundService.Companion.updateNotification(service, timerView(service, true));
                return;
            case "ACTION_STOP":
                // The timer is cancelled before the service stops so it cannot fire afterwards.
                if (service.getCountDownTimer() != null) {
                    service.getCountDownTimer().cancel();
                }
                Intent stopped = new Intent("com.example.ACTION_STOP_TIMER");
                // setPackage keeps the STOP_TIMER broadcast inside this app.
                stopped.setPackage(service.getPackageName());
                service.sendBroadcast(stopped);
                // STOP_FOREGROUND_REMOVE also takes the service's notification down.
                service.stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE);
                service.stopSelf();
                return;
            default:
        }
    }

    /** The notification's countdown, running only while the sound plays. */
    private static RemoteViews timerView(BedtimeSoundService service, boolean running) {
        RemoteViews view = new RemoteViews(service.getPackageName(), com.norsadex.sleep.R.layout.custom_notification_layout);
        // base is the elapsedRealtime moment at which the countdown reaches zero; e.g. 1200000 ms
        // left sets it 20 minutes ahead, so a running count-down chronometer shows 20:00 now. With
        // running false, the display is frozen at that value.
        long base = SystemClock.elapsedRealtime() + (service.getDurationMillis() - service.getElapsedOffset());
        view.setChronometer(com.norsadex.sleep.R.id.chronometer_timer, base, null, running);
        view.setChronometerCountDown(com.norsadex.sleep.R.id.chronometer_timer, true);
        return view;
    }
}
