/*
 * Brings an alarm to the ringing state inside MyAlarmService as a coroutine body. It records the
 * alarm on the service, takes a wake lock, plays the ringtone and loads an interstitial ad. It
 * then promotes the service to the foreground with a full-screen notification, starts vibration
 * and arms a timeout. The notification opens AlarmActivity and offers a dismiss action, plus a
 * snooze action to AlarmReceiver while snoozes remain. invoke returns whatever invokeSuspend
 * returns, here the Boolean from Handler.postDelayed rather than Unit.
 */
package app.alarm;

import app.ads2.AdConfig;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import channels.ChannelHelper;

import kotlin.jvm.internal.Intrinsics;

import com.norsadex.sleep.activities.AlarmActivity;
import com.norsadex.sleep.services.AlarmReceiver;
import com.norsadex.sleep.services.MyAlarmService;

import kotlin.coroutines.Continuation;

import app.coroutine.Lambda;

import app.alarm.db.AlarmData;

import kotlin.jvm.functions.Function2;


import androidx.core.app.NotificationCompat;

import alarm.ringtone.AlarmRingtoneManager;

import kotlinx.coroutines.CoroutineScope;

import app.alarm.task.AlarmType;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ShowAlarmSideEffect extends Lambda implements Function2 {
    public final AlarmData $alarm;
    public final MyAlarmService $service;

    public ShowAlarmSideEffect(MyAlarmService myAlarmService, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.$service = myAlarmService;
        this.$alarm = alarmData;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ShowAlarmSideEffect(this.$service, this.$alarm, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        return ((ShowAlarmSideEffect) create((Continuation) continuation, (CoroutineScope) receiver)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        ResultKt.throwOnFailure(value);
        MyAlarmService myAlarmService = this.$service;
        AlarmData alarmData = this.$alarm;
        // The alarm is stored on the service before anything else, even when it is null.
        myAlarmService.alarmController = alarmData;
        // appContext is set only when still null, so later calls keep the first application
        // context.
        if (AlarmRingtoneManager.appContext == null) {
            Context applicationContext = myAlarmService.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            AlarmRingtoneManager.appContext = applicationContext.getApplicationContext();
        }
        AlarmRingtoneManager.acquireWakeLock(myAlarmService);
        String ringtoneUri = alarmData != null ? alarmData.ringtoneUri : null;
        // A null alarm or null ringtone URI throws here, after the wake lock is taken but before
        // any sound or notification.
        Intrinsics.checkNotNull(ringtoneUri);
        AlarmRingtoneManager.playAlarm(alarmData.volume, ringtoneUri);
        Context serviceContext = myAlarmService.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(serviceContext, "getApplicationContext(...)");
        AdConfig.loadInterstitialAd(serviceContext);
        Intent snoozeIntent = new Intent(myAlarmService, (Class<?>) AlarmReceiver.class);
        int alarmId = alarmData.id;
        snoozeIntent.putExtra("alarm_id", alarmId);
        snoozeIntent.setAction("clock.alarmclock.sleep.ACTION_SNOOZE");
        // Snooze, dismiss and content intents share one request code. They stay distinct because
        // their actions or targets differ, and FLAG_UPDATE_CURRENT refreshes each one's extras on
        // every alarm.
        PendingIntent snoozeBroadcast = PendingIntent.getBroadcast(myAlarmService, 21091973, snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // The dismiss intent names no component, only an action and this app's package, so any
        // matching receiver in the app gets it.
        Intent dismissIntent = new Intent();
        dismissIntent.setAction("clock.alarmclock.sleep.ACTION_DISMISS");
        dismissIntent.setPackage(myAlarmService.getPackageName());
        PendingIntent dismissBroadcast = PendingIntent.getBroadcast(myAlarmService, 21091973, dismissIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent activityIntent = new Intent(myAlarmService, (Class<?>) AlarmActivity.class);
        activityIntent.putExtra("alarm_id", alarmId);
        activityIntent.setFlags(268435456);
        PendingIntent activity = PendingIntent.getActivity(myAlarmService, 21091973, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(myAlarmService, "alarmFireChannelId");
        String alarmName = alarmData.name;
        builder.setContentTitle(alarmName);
        builder.setContentText(alarmName);
        builder.setSmallIcon(2131231032);
        builder.setOngoing(true);
        builder.setAutoCancel(false);
        builder.setPriority(1);
        builder.setDefaults(4);
        builder.setForegroundServiceBehavior(1);
        builder.setWhen(0L);
        builder.setCategory("alarm");
        builder.setVisibility(1);
        AlarmType noMission = AlarmType.NONE;
        // The dismiss label uses one string resource when the alarm has no mission and another
        // when it has one.
        builder.addAction(2131230978, myAlarmService.getString(alarmData.missionType == noMission ? 2131951814 : 2131952165), dismissBroadcast);
        builder.setLocalOnly(true);
        builder.setContentIntent(activity);
        builder.setFullScreenIntent(activity, true);
        // Example: with snooze enabled, totalSnoozeCounts 3 and currentSnoozeCount 3, the Snooze
        // action is left out.
        if (alarmData.isSnoozeEnabled && alarmData.currentSnoozeCount < alarmData.totalSnoozeCounts) {
            builder.addAction(2131231055, "Snooze", snoozeBroadcast);
        }
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelHelper.createChannel(myAlarmService, "alarmFireChannelId", "Alarm Fire Channel");
        }
        // Runs after the channel exists; the foreground notification id equals the request code
        // used for the pending intents.
        myAlarmService.startForeground(21091973, builder.build());
        AlarmRingtoneManager.vibrate(alarmData.vibrationPattern);
        // 300000 ms is five minutes, after which the service's timeoutRunnable runs on its
        // handler.
        return myAlarmService.handler.postDelayed(myAlarmService.timeoutRunnable, 300000L);
    }
}
