/*
 * Marks a fired alarm as handled: a repeating alarm stays enabled, others are disabled, and the
 * snooze count resets before saving.
 */
@file:JvmName("DisableAlarmAction")

package app.alarm

import app.scheduling.AlarmScheduler
import com.norsadex.sleep.services.AlarmReceiver

suspend fun disableAlarmAction(
    alarmReceiver: AlarmReceiver,
    alarmId: Int,
) {
    val alarm = alarmReceiver.repository.loadAlarm(alarmId)
    alarm?.let {
        // An alarm that is already off is not written again.
        if (!alarm.isEnabled) return
        alarm.isEnabled = AlarmScheduler.isRepeating(alarm)
        alarm.currentSnoozeCount = 0
        alarmReceiver.repository.runAlarmTransaction(alarm)
    }
}
