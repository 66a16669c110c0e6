/*
 * Stops the ringing alarm: an enabled alarm is saved with snooze count reset, staying enabled only
 * when repeating, then the service launches a mission or dismisses.
 */
@file:JvmName("StopAlarmServiceAction")

package app.alarm

import app.scheduling.AlarmScheduler
import com.norsadex.sleep.services.MyAlarmService

suspend fun stopAlarmServiceAction(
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
        // A failed save skips the launch step.
        return
    }
    try {
        MyAlarmService.launchMissionOrDismiss(service)
    } catch (e: Exception) {
        e.message
    }
}
