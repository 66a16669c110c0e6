/*
 * Handles the bedtime reminder alarm; intents with any other action are ignored. On
 * "SLEEP_REMINDER_ACTION" it adds a day to the stored reminder time if that time has passed, saves
 * it back as JSON, and re-arms an exact wake-up alarm aimed at this same receiver, so each firing
 * schedules the next. It then wakes the screen briefly and disables the keyguard. It also creates
 * the bedtime channel on API 26+ and posts a high-priority notification that opens MainActivity.
 * Finally it re-enables the keyguard.
 */
package com.norsadex.sleep.services

import androidx.core.app.NotificationManagerCompat
import androidx.core.app.NotificationCompat

import androidx.core.content.ContextCompat

import messaging.NotificationChannels

import dates.DateFormats

import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.PowerManager

import com.norsadex.sleep.R
import com.norsadex.sleep.activities.MainActivity
import com.google.gson.Gson

import java.util.Calendar

import permissions.AlarmPermissionUtils

import prefs.PrefsHolder

class BedtimeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            "SLEEP_REMINDER_ACTION" -> {
                val sdf = DateFormats.timeFormat
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val calendar = Calendar.getInstance()
                val newCalendar = PrefsHolder.getReminderCalendar()
                // Example: with a 22:00 reminder firing at 22:00:01, now is after the stored time,
                // so the next target becomes tomorrow at 22:00; only one day is ever added,
                // however far back the stored time lies.
                if (calendar.after(newCalendar)) {
                    newCalendar.add(Calendar.DATE, 1)
                }
                // Saved under "BedtimeReminderCalendar" so the advanced time persists across runs.
                val jsonCalendar = Gson().toJson(newCalendar)
                val editor = PrefsHolder.sharedPreferences.edit()
                editor.putString("BedtimeReminderCalendar", jsonCalendar)
                editor.apply()
                val pendingIntent = Intent(context, BedtimeReceiver::class.java).apply {
                    action = "SLEEP_REMINDER_ACTION"
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }.let { receiverIntent ->
                    PendingIntent.getBroadcast(
                        context,
                        21092002,
                        receiverIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }

                // When the exact-alarm check applies and the permission is not granted, no next
                // alarm is set at all, so the reminder chain stops here.
                if (AlarmPermissionUtils.isExactAlarmCheckRequired()) {
                    if (alarmManager.canScheduleExactAlarms()) {
                        alarmManager.setExactAndAllowWhileIdle(
                            AlarmManager.RTC_WAKEUP,
                            newCalendar.timeInMillis,
                            pendingIntent
                        )
                    }
                } else {
                    sdf.format(newCalendar.time)
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        newCalendar.timeInMillis,
                        pendingIntent
                    )
                }
                // Acquire wake lock to ensure device wakes up
                val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                // ACQUIRE_CAUSES_WAKEUP with FULL_WAKE_LOCK turns the screen on; the 3000 ms
                // timeout releases the lock by itself, so no release call follows.
                val wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP or PowerManager.FULL_WAKE_LOCK,
                    "myapp:BedtimeReminder"
                )
                wakeLock.acquire(
                    3000
                )

                // Disable keyguard
                val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                // The keyguard stays disabled only while the notification is built and posted, and
                // is re-enabled at the end of this branch.
                val keyguardLock = keyguardManager.newKeyguardLock("BedtimeReminder")
                keyguardLock.disableKeyguard()


                // Only for API 26 and above
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    val channel = NotificationChannels.createBedtimeChannel().apply {
                        NotificationChannels.configureSound(this)
                        NotificationChannels.configureVibration(this)
                        vibrationPattern = longArrayOf(0, 500, 1000, 500)
                    }
                    // The !! throws if the system returns no NotificationManager.
                    val notificationManager: NotificationManager = context.getSystemService(NotificationManager::class.java)!!
                    notificationManager.createNotificationChannel(channel)
                }
                val openAppIntent = Intent(context, MainActivity::class.java).apply {
                    putExtra("openMainFromBedTimeNotification", true)
                }
                val openAppPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    openAppIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                // On API 26+ this channel ID decides sound and importance; the priority, vibration
                // and sound set below apply on older versions that have no channels.
                val builder = NotificationCompat.Builder(context, "BEDTIME_REMINDER")
                builder.setSmallIcon(R.drawable.notification_icon)
                builder.setContentTitle(context.getString(R.string.start_sleep_timer))
                builder.setContentText(context.getString(R.string.bedtime_reminder_body))
                builder.setPriority(Notification.PRIORITY_HIGH)
                builder.setAutoCancel(true)
                builder.setVibrate(longArrayOf(0, 500, 1000, 500))
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                builder.setContentIntent(openAppPendingIntent)

                val notificationManagerCompat = NotificationManagerCompat.from(context)
                // From API 33 posting needs the runtime POST_NOTIFICATIONS grant; without it the
                // notification is skipped silently, though the next alarm has already been set.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (android.content.pm.PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(
                            context, android.Manifest.permission.POST_NOTIFICATIONS
                        )
                    ) {
                        // Fixed ID 1, so a reminder that was not dismissed is replaced by the next
                        // one.
                        notificationManagerCompat.notify(1, builder.build())
                    }
                } else {
                    notificationManagerCompat.notify(1, builder.build())
                }
                keyguardLock.reenableKeyguard()

            }
        }
    }
}
