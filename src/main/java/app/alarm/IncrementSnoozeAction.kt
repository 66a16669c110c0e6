/*
 * Records one more snooze on a stored alarm and saves it.
 */
@file:JvmName("IncrementSnoozeAction")

package app.alarm

import com.norsadex.sleep.services.AlarmReceiver

suspend fun incrementSnoozeAction(
    alarmReceiver: AlarmReceiver,
    alarmId: Int,
) {
    val alarm = alarmReceiver.repository.loadAlarm(alarmId)
    alarm?.let {
        val currentSnoozes = alarm.currentSnoozeCount

        // Disabled snooze, or a count already above the total, turns snooze off and resets the
        // count; with total 3, count 3 becomes 4 and count 4 resets.
        if (!alarm.isSnoozeEnabled || currentSnoozes > alarm.totalSnoozeCounts) {
            alarm.isSnoozeEnabled = false
            alarm.currentSnoozeCount = 0
        } else {
            alarm.currentSnoozeCount = currentSnoozes + 1
            currentSnoozes
        }
        alarmReceiver.repository.runAlarmTransaction(alarm)
    }
}
