/*
 * Each start command records the alarm id in a static field and launches a coroutine that shows
 * the alarm. While the service is alive, a receiver registered in onCreate and removed in
 * onDestroy listens for dismiss and mission-completed broadcasts. launchMissionOrDismiss reads the
 * alarm's mission type and either dismisses at once or opens the matching mission activity with
 * the alarm's settings. dismissAlarm stops the sound and vibration held in AlarmRingtoneManager,
 * leaves the foreground, opens MainActivity and stops the service. The Hilt component is built
 * lazily, and the repository is injected once from onCreate.
 */
package com.norsadex.sleep.services;

import kotlin.NoWhenBranchMatchedException;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import app.alarm.listeners.DispatchTask;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.core.content.ContextCompat;

import app.alarm.task.ActivityRecord;
import app.alarm.task.ShakeParams;
import app.alarm.task.CodeRecord;
import app.alarm.task.DismissMode;
import app.alarm.task.EventRecord;
import app.alarm.task.LevelRecord;

import app.alarm.db.AlarmData;

import app.ads2.AdConfig;

import kotlin.jvm.internal.Intrinsics;

import app.alarm.ShowAlarmAction;
import alarm.MyAlarmServiceInjector;

import app.alarm2.AlarmRepository;

import alarmclock.di.ServiceComponent;

import prefs.PrefsHolder;

import app.events.SdkUtils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.missions.AnswerMathActivity;
import com.norsadex.sleep.activities.missions.MemoryTileActivity;
import com.norsadex.sleep.activities.missions.ShakeActivity;
import com.norsadex.sleep.activities.missions.StepsCounterActivity;
import com.norsadex.sleep.activities.missions.TypingTestActivity;

import alarm.ringtone.AlarmRingtoneManager;

public final class MyAlarmService extends Service implements GeneratedComponentManager {
    public final Binder binder;
    /**
     * The alarm whose mission launchMissionOrDismiss acts on; while it is null, that method does
     * nothing.
     */
    public AlarmData alarmController;
    /**
     * Created on the first generatedComponent call; volatile for the double-checked lock below.
     */
    public volatile ServiceComponentManager componentManager;
    /**
     * Makes ensureInjected resolve the repository only once per instance.
     */
    public boolean created;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it receives broadcasts only while
     * the service exists.
     */
    public final StateReceiver dismissReceiver;
    public final Handler handler;
    public final Object lock;
    public AlarmRepository repository;
    /**
     * Runs on handler; onDestroy removes any pending post of it so that it cannot fire after the
     * service is gone.
     */
    public final DispatchTask timeoutRunnable;

    /**
     * Holds the id from the most recent onStartCommand, or -1. AlarmReceiver reads it to clear the
     * alarm a stopped service was showing, and nothing here resets it on destroy.
     */
    public static int pendingAlarmId = -1;

    /**
     * The component is built once and then reused: the unlocked null check skips the lock after
     * that, and the locked one stops two threads from both creating it.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public MyAlarmService() {
        this.repository = null;
        this.lock = new Object();
        this.created = false;
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutRunnable = new DispatchTask(15, this);
        this.binder = new Binder();
        this.dismissReceiver = new StateReceiver(9, this);
    }

    /**
     * Quiets the shared players and the vibrator before the preference lookup, so the sound stops
     * even if that lookup throws.
     */
    public final void dismissAlarm() {
        MediaPlayer mediaPlayer = AlarmRingtoneManager.alarmPlayer;
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            AlarmRingtoneManager.alarmPlayer = null;
        }
        MediaPlayer mediaPlayer2 = AlarmRingtoneManager.ringtonePlayer;
        // The fallback ringtonePlayer resumes only if it exists, has a current URI and is not
        // already playing.
        if (!(mediaPlayer2 == null || AlarmRingtoneManager.currentUri == null || mediaPlayer2 == null || mediaPlayer2.isPlaying())) {
            mediaPlayer2.start();
        }
        Vibrator vibrator = AlarmRingtoneManager.vibrator;
        if (vibrator != null) {
            vibrator.cancel();
        }
        // 1 is STOP_FOREGROUND_REMOVE, so the foreground notification is removed as well.
        stopForeground(1);

        SdkUtils.isEnabledDefault = true;
        AdConfig.interstitialShown = true;
        Intent intent = new Intent(this, MainActivity.class);
        // 805306368 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_SINGLE_TOP; the new-task flag is
        // needed to start an activity from a service context.
        intent.setFlags(805306368);
        SharedPreferences sharedPreferences = PrefsHolder.preferences;
        if (sharedPreferences != null) {
            // The preference can only set this flag to true; nothing here clears it.
            if (sharedPreferences.getBoolean("openNewsAfterDismiss", false)) {
                SdkUtils.isUnusedFlag = true;
            }
            startActivity(intent);
            stopSelf();
            return;
        }
        // Reached when PrefsHolder.preferences is null: the sound is already stopped and both
        // flags are set, but MainActivity is not opened and the service does not stop itself.
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }

    /**
     * Injection comes before super.onCreate, and the created flag keeps the repository lookup from
     * repeating if this runs again.
     */
    public final void ensureInjected() {
        if (!this.created) {
            this.created = true;
            this.repository = (AlarmRepository) ((ServiceComponent) (MyAlarmServiceInjector) generatedComponent()).appComponent.alarmRepositoryProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }


    @Override
    public final void onCreate() {
        ensureInjected();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("clock.alarmclock.sleep.ACTION_DISMISS");
        intentFilter.addAction("clock.alarmclock.sleep.ACTION_MISSION_COMPLETED");
        // 4 is RECEIVER_NOT_EXPORTED, so other apps cannot deliver broadcasts to this receiver.
        ContextCompat.registerReceiver(this, this.dismissReceiver, intentFilter, 4);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.dismissReceiver);
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int alarmId = intent != null ? intent.getIntExtra("alarm_id", -1) : -1;
        // The id is stored before the check, so a start without an id sets the shared field to -1.
        pendingAlarmId = alarmId;
        if (alarmId != -1) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ShowAlarmAction.showAlarmAction(this, alarmId, continuation));
        }
        // START_NOT_STICKY means that if the process is killed, the system does not recreate the
        // service until a new start request arrives.
        return Service.START_NOT_STICKY;
    }

    /**
     * Dispatches on the ordinal of the alarm's mission type. Ordinal 0 closes the alarm screen and
     * dismisses at once; ordinals 1 to 5 open the memory, typing, math, shake or steps activity
     * with the alarm's parameters and a service flag. If the matching parameter object is null,
     * the method returns without starting anything.
     */
    public static final void launchMissionOrDismiss(MyAlarmService service) {
        AlarmData alarmData = service.alarmController;
        if (alarmData != null) {
            switch (alarmData.missionType.ordinal()) {
                case 0:
                    Intent intent = new Intent();
                    // Sent to this package only, with the same action that AlarmReceiver sends
                    // when snoozing.
                    intent.setAction("clock.alarmclock.sleep.DISMISS_ALARM_ACTIVITY");
                    intent.setPackage(service.getPackageName());
                    service.sendBroadcast(intent);
                    service.dismissAlarm();
                    return;
                case 1:
                    DismissMode dismissMode = alarmData.missionParameters;
                    ActivityRecord memoryTask = dismissMode.memoryParams;
                    if (memoryTask != null) {
                        Intent intent1 = new Intent(service, MemoryTileActivity.class);
                        int memoryGrid;
                        // The grid size is the difficulty ordinal plus 3; for example, ordinal 2
                        // gives memoryGrid 5. Ordinals above 4 throw.
                        switch (memoryTask.difficulty.ordinal()) {
                            case 0:
                                memoryGrid = 3;
                                break;
                            case 1:
                                memoryGrid = 4;
                                break;
                            case 2:
                                memoryGrid = 5;
                                break;
                            case 3:
                                memoryGrid = 6;
                                break;
                            case 4:
                                memoryGrid = 7;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        intent1.putExtra("memoryGrid", memoryGrid);
                        intent1.putExtra("memoryRounds", memoryTask.rounds);
                        intent1.putExtra("service", true);
                        // 268435456 is FLAG_ACTIVITY_NEW_TASK, which a service needs to start an
                        // activity; every other mission branch sets it as well.
                        intent1.setFlags(268435456);
                        service.startActivity(intent1);
                        return;
                    }
                    return;
                case 2:
                    DismissMode dismissMode2 = alarmData.missionParameters;
                    CodeRecord typingTask = dismissMode2.typeParams;
                    if (typingTask != null) {
                        Intent intent2 = new Intent(service, TypingTestActivity.class);
                        intent2.putExtra("typingRounds", typingTask.wordCount);
                        intent2.putExtra("service", true);
                        intent2.setFlags(268435456);
                        service.startActivity(intent2);
                        return;
                    }
                    return;
                case 3:
                    DismissMode dismissMode3 = alarmData.missionParameters;
                    EventRecord mathTask = dismissMode3.mathParams;
                    if (mathTask != null) {
                        Intent intent3 = new Intent(service, AnswerMathActivity.class);
                        int mathDifficulty;
                        // The math difficulty passes through unchanged, so ordinals 0 to 4 give 0
                        // to 4; any other ordinal throws.
                        switch (mathTask.difficulty.ordinal()) {
                            case 0:
                                mathDifficulty = 0;
                                break;
                            case 1:
                                mathDifficulty = 1;
                                break;
                            case 2:
                                mathDifficulty = 2;
                                break;
                            case 3:
                                mathDifficulty = 3;
                                break;
                            case 4:
                                mathDifficulty = 4;
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        intent3.putExtra("mathDifficulty", mathDifficulty);
                        intent3.putExtra("mathQuestions", mathTask.equations);
                        intent3.putExtra("service", true);
                        intent3.setFlags(268435456);
                        service.startActivity(intent3);
                        return;
                    }
                    return;
                case 4:
                    DismissMode dismissMode4 = alarmData.missionParameters;
                    ShakeParams shakeTask = dismissMode4.shakeParams;
                    if (shakeTask != null) {
                        Intent intent4 = new Intent(service, ShakeActivity.class);
                        intent4.putExtra("shakeCount", shakeTask.shakesRequired);
                        intent4.putExtra("service", true);
                        intent4.setFlags(268435456);
                        service.startActivity(intent4);
                        return;
                    }
                    return;
                case 5:
                    DismissMode dismissMode5 = alarmData.missionParameters;
                    LevelRecord walkingTask = dismissMode5.stepCounterParams;
                    if (walkingTask != null) {
                        Intent intent5 = new Intent(service, StepsCounterActivity.class);
                        intent5.putExtra("stepGoals", walkingTask.stepsRequired);
                        intent5.putExtra("service", true);
                        intent5.setFlags(268435456);
                        service.startActivity(intent5);
                        return;
                    }
                    return;
                default:
                    // Thrown for a mission type ordinal above 5, before any activity is started.
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
