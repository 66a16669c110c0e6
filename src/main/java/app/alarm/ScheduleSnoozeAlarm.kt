/*
 * Registers a device-waking AlarmManager broadcast that returns the alarm id to AlarmReceiver with
 * the snooze trigger action at the calendar's time, exact where allowed.
 */
@file:JvmName("ScheduleSnoozeAlarm")

package app.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import app.alarm.db.AlarmData
import app.scheduling.AlarmScheduler
import com.norsadex.sleep.services.AlarmReceiver
import java.util.Calendar

fun scheduleSnoozeAlarm(context: Context, calendar: Calendar, alarm: AlarmData) {
    val timestamp = calendar.timeInMillis
    val formatter = AlarmScheduler.dateFormat
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, AlarmReceiver::class.java).apply {
        action = "clock.alarmclock.sleep.TRIGGER_SNOOZE_ALARM"
        putExtra("alarm_id", alarm.id)
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    val flags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    // The alarm id is the request code, so each alarm has one snooze PendingIntent;
    // FLAG_UPDATE_CURRENT refreshes its extras, and scheduling the same PendingIntent again
    // replaces any snooze already set for that alarm.
    val snoozeIntent = PendingIntent.getBroadcast(context, alarm.id, intent, flags)
    // From Android S exact alarms need permission; without it an inexact alarm is used, which
    // may be delivered somewhat late.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        if (alarmManager.canScheduleExactAlarms()) {
            // RTC_WAKEUP counts wall-clock time and wakes the device; the AllowWhileIdle variants
            // still fire while the device is in Doze.
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timestamp,
                snoozeIntent
            )
        } else {
            alarmManager.setAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                timestamp,
                snoozeIntent
            )
        }
    }
    else {
        formatter.format(timestamp)
        // Below Android S no special permission is needed, so an exact alarm is always set here.
        alarmManager.setExactAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            timestamp,
            snoozeIntent
        )
    }
}
