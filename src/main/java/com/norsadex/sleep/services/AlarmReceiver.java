/*
 * Reacts to alarm broadcasts by action string: firing a main or snooze alarm, dismissing a snooze,
 * or snoozing a ringing alarm. Before it acts, it pulls an AlarmRepository from the app's Hilt
 * component once. The firing paths stop a running MyAlarmService, clear the alarm held in that
 * service's static pendingAlarmId, and start the service again a second later for the new alarm.
 * Repository work runs in fire-and-forget IO coroutines, so onReceive returns before that work
 * completes.
 */
package com.norsadex.sleep.services;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.Contexts;

import kotlin.jvm.internal.Intrinsics;

import helpers.PermissionUtils;

import app.alarm.ScheduleNextSnooze;
import app.alarm.DisableAlarmAction;
import app.alarm.ClearAlarmAction;
import app.alarm.NotifyAlarmAction;
import app.alarm.IncrementSnoozeAction;
import app.alarm.LoadAlarmAction;
import app.alarm.ServiceStarter;
import alarm.AlarmReceiverInjector;

import app.alarm2.AlarmRepository;

import alarmclock.di.AppComponent;

import app.scheduling.AlarmScheduler;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

import alarm.ringtone.AlarmRingtoneManager;

public final class AlarmReceiver extends BroadcastReceiver {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
    }

    /**
     * Double-checked flag for inject; it is volatile so that a thread which sees true also sees
     * the repository written before it.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();
    /**
     * Filled by inject and read through getRepository, which throws while it is still null.
     */
    public AlarmRepository repository;


    public final AlarmRepository getRepository() {
        AlarmRepository alarmRepository = this.repository;
        if (alarmRepository != null) {
            return alarmRepository;
        }
        // throwUninitializedPropertyAccessException always throws; the throw below only satisfies
        // Java's rule that a non-void method cannot fall off its end.
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }

    /**
     * Runs on every broadcast but resolves the repository at most once per instance: the unlocked
     * check skips the lock after success, and the locked re-check stops two threads from both
     * resolving it.
     */
    public final void inject(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    Context applicationContext = context.getApplicationContext();
                    Application resolveApplication = Contexts.getApplication(applicationContext);
                    if (resolveApplication instanceof GeneratedComponentManager) {
                        this.repository = (AlarmRepository) ((AppComponent) (AlarmReceiverInjector) ((GeneratedComponentManager) resolveApplication).generatedComponent()).alarmRepositoryProvider.get();
                        this.injected = true;
                    } else {
                        throw new IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: " + resolveApplication.getClass());
                    }
                }
            }
        }
    }


    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Injection comes first so that the actions launched below, which receive this receiver,
        // find the repository already set.
        inject(context, intent);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        String action = intent.getAction();
        if (action != null) {
            // There is no default branch: a null action or an unlisted one does nothing.
            switch (action) {
                case "clock.alarmclock.sleep.TRIGGER_MAIN_ALARM":
                    // Unlike the snooze branches, this branch passes a -1 from a missing extra on
                    // unchecked to the load action and the service starter.
                    final int alarmId = intent.getIntExtra("alarm_id", -1);
                    CoroutineDispatcher coroutineDispatcher = Dispatchers.getIO();
                    // launch returns at once, and the coroutine runs in a fresh scope that is not
                    // tied to this receiver, so it may still be running after onReceive returns.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadAlarmAction.loadAlarmAction(this, alarmId, continuation));
                    AlarmRingtoneManager.prepare(context);
                    if (PermissionUtils.isServiceRunning(context, MyAlarmService.class)) {
                        Intent intent2 = new Intent(context, MyAlarmService.class);
                        context.stopService(intent2);

                        // stopService does not reset this static field, so it still holds the id
                        // the stopped service last got in onStartCommand; -1 means it had none.
                        int pendingId = MyAlarmService.pendingAlarmId;
                        if (pendingId != -1) {
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClearAlarmAction.clearAlarmAction(this, pendingId, context, continuation));
                        }
                    }

                    // Posted to the main looper, the start runs one second later, after onReceive
                    // has returned; the third argument is 0 here and 1 for a snooze trigger.
                    new Handler(Looper.getMainLooper()).postDelayed(new ServiceStarter(context, alarmId, 0), 1000);
                    // After 10 s the alarms are reloaded and the next one is armed (the fired one used the slot up).
                    new Handler(Looper.getMainLooper()).postDelayed(new actions.ShowDismissAction(this, 11, context), 10000L);
                    return;
                case "clock.alarmclock.sleep.ACTION_DISMISS_SNOOZE":
                    int snoozeId = intent.getIntExtra("alarm_id", -1);
                    if (snoozeId == -1) {
                        return;
                    }
                    AlarmScheduler.cancel(context, snoozeId);
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DisableAlarmAction.disableAlarmAction(this, snoozeId, continuation));
                    return;
                case "clock.alarmclock.sleep.TRIGGER_SNOOZE_ALARM":
                    // This branch does the same stop, clear and delayed restart as the main
                    // trigger, but it skips loading the alarm, preparing the ringtone and the
                    // 10-second follow-up.
                    final int snoozeAlarmId = intent.getIntExtra("alarm_id", -1);
                    if (snoozeAlarmId == -1) {
                        return;
                    }
                    if (PermissionUtils.isServiceRunning(context, MyAlarmService.class)) {
                        context.stopService(new Intent(context, MyAlarmService.class));

                        int pendingSnoozeId = MyAlarmService.pendingAlarmId;
                        if (pendingSnoozeId != -1) {
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ClearAlarmAction.clearAlarmAction(this, pendingSnoozeId, context, continuation));
                        }
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(new ServiceStarter(context, snoozeAlarmId, 1), 1000);
                    return;
                case "clock.alarmclock.sleep.ACTION_SNOOZE":
                    // No -1 check happens here: the notify step below skips -1, but the two snooze
                    // actions at the end run with whatever id was read.
                    int currentAlarmId = intent.getIntExtra("alarm_id", -1);
                    if (PermissionUtils.isServiceRunning(context, MyAlarmService.class)) {
                        Intent stopIntent = new Intent(context, MyAlarmService.class);
                        context.stopService(stopIntent);

                        // The service is stopped, but the ringing state lives in
                        // AlarmRingtoneManager's static fields, so the receiver releases that
                        // state itself.
                        PowerManager.WakeLock wakeLock = AlarmRingtoneManager.wakeLock;
                        if (wakeLock != null) {
                            try {
                                // An exception from release is swallowed, and the field is cleared
                                // only after release succeeds, so a failed release leaves the lock
                                // referenced.
                                wakeLock.release();
                                AlarmRingtoneManager.wakeLock = null;
                            } catch (Exception ignored) {
                            }
                        }

                        MediaPlayer mediaPlayer = AlarmRingtoneManager.alarmPlayer;
                        if (mediaPlayer != null) {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            mediaPlayer.release();
                            AlarmRingtoneManager.alarmPlayer = null;
                        }

                        MediaPlayer fallbackPlayer = AlarmRingtoneManager.ringtonePlayer;
                        // The fallback ringtonePlayer resumes only if it exists, has a current URI
                        // and is paused; the alarm player is released and nulled so it is not
                        // reused.
                        if (fallbackPlayer != null && AlarmRingtoneManager.currentUri != null && !fallbackPlayer.isPlaying()) {
                            fallbackPlayer.start();
                        }

                        Vibrator vibrator = AlarmRingtoneManager.vibrator;
                        if (vibrator != null) {
                            vibrator.cancel();
                        }

                        if (currentAlarmId != -1) {
                            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> NotifyAlarmAction.notifyAlarmAction(this, currentAlarmId, context, continuation));
                        }

                        Intent dismissBroadcastIntent = new Intent();
                        dismissBroadcastIntent.setAction("clock.alarmclock.sleep.DISMISS_ALARM_ACTIVITY");
                        dismissBroadcastIntent.setPackage(context.getPackageName());
                        context.sendBroadcast(dismissBroadcastIntent);
                    }

                    CoroutineDispatcher snoozeContextDispatcher = Dispatchers.getIO();
                    // These two calls run whether or not the service was running. They are
                    // separate coroutines on the IO pool, so nothing orders the snooze-count
                    // increment before the next snooze is scheduled.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(snoozeContextDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> IncrementSnoozeAction.incrementSnoozeAction(this, currentAlarmId, continuation));
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(snoozeContextDispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ScheduleNextSnooze.scheduleNextSnooze(this, currentAlarmId, context, continuation));

            }
        }
    }
}
