/*
 * Posts a "snoozed" notification for one alarm as a coroutine body: invoke builds a fresh copy
 * through create and runs invokeSuspend synchronously. It shares the snooze channel and the
 * alarm-id notification id with ClearAlarmSideEffect, so the later of the two posts replaces the
 * earlier. The action broadcasts a dismiss-snooze intent carrying the alarm id to AlarmReceiver,
 * and its label comes from a string resource. A null alarm or an ungranted notification permission
 * leaves nothing posted.
 */
package app.alarm;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import channels.ChannelHelper;

import kotlin.jvm.internal.Intrinsics;

import com.norsadex.sleep.services.AlarmReceiver;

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

public final class NotifyAlarmSideEffect extends Lambda implements Function2 {
    public final AlarmData $alarm;
    public final Context $context;

    public NotifyAlarmSideEffect(Context context, AlarmData alarmData, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$alarm = alarmData;
    }

    /**
     * The value argument is dropped; only the context and alarm carry over to the new instance.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new NotifyAlarmSideEffect(this.$context, this.$alarm, continuation);
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        NotifyAlarmSideEffect notifyAlarmSideEffect = (NotifyAlarmSideEffect) create((Continuation) continuation, (CoroutineScope) receiver);
        Unit unitValue = Unit.INSTANCE;
        notifyAlarmSideEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // A failure result resumed into the coroutine is rethrown here.
        ResultKt.throwOnFailure(value);
        Context context = this.$context;
        // A null context throws here, before the alarm is checked.
        Intrinsics.checkNotNullParameter(context, "context");
        AlarmData alarmData = this.$alarm;
        if (alarmData != null) {
            Intent intent = new Intent(context, (Class<?>) AlarmReceiver.class);
            intent.setAction("clock.alarmclock.sleep.ACTION_DISMISS_SNOOZE");
            intent.putExtra("alarm_id", alarmData.id);
            // The alarm id as request code keeps one pending intent per alarm, and its extras are updated on repeat calls.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, alarmData.id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "snoozeChannelId");
            builder.setContentTitle(alarmData.name);
            builder.setContentText("alarm Snoozed");
            builder.setSmallIcon(2131231032);
            // Auto-cancel is off, so tapping the body of the notification does not remove it.
            builder.setAutoCancel(false);
            builder.setPriority(-1);
            builder.setDefaults(4);
            builder.setShowWhen(false);
            builder.setCategory("event");
            builder.setVisibility(1);
            builder.addAction(2131230978, context.getString(2131951814), broadcast);
            builder.setLocalOnly(true);
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "build(...)");
            // On API 26 and later the channel must exist before notify, so it is created first on
            // every call.
            if (Build.VERSION.SDK_INT >= 26) {
                ChannelHelper.createChannel(context, "snoozeChannelId", "Alarm Snooze Channel");
            }
            NotificationManagerCompat sender = NotificationManagerCompat.from(context);
            // The built notification is discarded when the permission is not granted.
            if (ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                sender.notify(alarmData.id, notification);
            }
        }
        return Unit.INSTANCE;
    }
}
