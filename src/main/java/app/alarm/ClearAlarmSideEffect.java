/*
 * Posts a "missed" notification for one alarm, run as a two-argument coroutine body: invoke builds
 * a fresh copy through create and runs invokeSuspend at once. The notification goes on the snooze
 * channel with the alarm id as its notification id. NotifyAlarmSideEffect uses the same channel
 * and id, so whichever posts last replaces the other. Its single action broadcasts a
 * dismiss-snooze intent for that alarm to AlarmReceiver. Nothing is posted for a null alarm or
 * when the notification permission is not granted.
 */
package app.alarm;

import java.util.Calendar;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import channels.ChannelHelper;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.Continuation;

import app.coroutine.Lambda;

import app.alarm.db.AlarmData;

import kotlin.jvm.functions.Function2;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ClearAlarmSideEffect extends Lambda implements Function2 {
    public final AlarmData $alarm;
    public final Context $context;

    public ClearAlarmSideEffect(Context context, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$alarm = alarmData;
    }

    /**
     * Ignores the value argument and copies only the captured context and alarm into a new
     * instance bound to the given continuation.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new ClearAlarmSideEffect(this.$context, this.$alarm, continuation);
    }

    /**
     * The receiver is cast to CoroutineScope only to fit create's signature; invokeSuspend
     * finishes synchronously, so Unit is returned directly.
     */
    @Override
    public final Object invoke(Object receiver, Object continuation) {
        ClearAlarmSideEffect clearAlarmSideEffect = (ClearAlarmSideEffect) create((Continuation) continuation, (CoroutineScope) receiver);
        Unit unitValue = Unit.INSTANCE;
        clearAlarmSideEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // Rethrows a failure carried by the resumed value before any work is done.
        ResultKt.throwOnFailure(value);
        Context context = this.$context;
        Intrinsics.checkNotNullParameter(context, "context");
        AlarmData alarmData = this.$alarm;
        if (alarmData != null) {
            // Hour and minute are not zero-padded, so an alarm at 7:05 reads "alarm Missed 7:5".
            String missedText = "alarm Missed " + alarmData.alarmTime.get(Calendar.HOUR_OF_DAY) + ":" + alarmData.alarmTime.get(Calendar.MINUTE);
            // Using the alarm id as request code gives one dismiss intent per alarm, and a repeat call updates it.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, alarmData.id, new Intent(context, com.norsadex.sleep.services.AlarmReceiver.class).setAction("clock.alarmclock.sleep.ACTION_DISMISS_SNOOZE").putExtra("alarm_id", alarmData.id), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "snoozeChannelId");
            builder.setContentTitle(alarmData.name);
            builder.setContentText(missedText);
            builder.setSmallIcon(2131231032);
            builder.setAutoCancel(false);
            builder.setPriority(-1);
            builder.setDefaults(4);
            builder.setShowWhen(false);
            builder.setCategory("event");
            builder.setVisibility(1);
            builder.addAction(2131230978, "Dismiss", broadcast);
            builder.setLocalOnly(true);
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
            // On API 26 and later the channel is created before notify, since a notification there
            // needs an existing channel to show.
            if (Build.VERSION.SDK_INT >= 26) {
                ChannelHelper.createChannel(context, "snoozeChannelId", "Alarm Snooze Channel");
            }
            NotificationManagerCompat sender = NotificationManagerCompat.from(context);
            // Without the granted permission the notification is built but silently dropped.
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                sender.notify(alarmData.id, notification);
            }
        }
        return Unit.INSTANCE;
    }
}
