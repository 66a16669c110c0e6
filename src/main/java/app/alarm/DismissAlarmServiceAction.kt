/*
 * Saves the service's alarmController alarm, if enabled, with snooze count reset and kept enabled
 * only when repeating, then broadcasts the dismiss action to the app's own receivers and has the
 * service dismiss the alarm.
 */
@file:JvmName("DismissAlarmServiceAction")

package app.alarm

import android.content.Intent
import app.scheduling.AlarmScheduler
import com.norsadex.sleep.services.MyAlarmService

suspend fun dismissAlarmServiceAction(
    service: MyAlarmService,
) {
    try {
        val alarm = service.alarmController
        alarm?.let {
            if (alarm.isEnabled) {
                alarm.isEnabled = AlarmScheduler.isRepeating(alarm)
                alarm.currentSnoozeCount = 0
                service.repository.runAlarmTransaction(alarm)
            }
        }
    } catch (e: Exception) {
        e.message
        // When saving fails, the broadcast and dismissal are both skipped.
        return
    }
    try {
        val intent = Intent().apply {
            action = "clock.alarmclock.sleep.DISMISS_ALARM_ACTIVITY"
            // setPackage limits delivery to receivers inside this app.
            setPackage(service.packageName)
        }
        service.sendBroadcast(intent)
        service.dismissAlarm()
    } catch (e: Exception) {
        e.message
    }
}
