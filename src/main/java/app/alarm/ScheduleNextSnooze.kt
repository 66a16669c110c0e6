/*
 * Plans an alarm's next snooze: while snooze is on and fewer snoozes than the total were used, a
 * snooze alarm is scheduled snoozeIntervalTime minutes from now.
 */
@file:JvmName("ScheduleNextSnooze")

package app.alarm

import android.content.Context
import com.norsadex.sleep.services.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar

suspend fun scheduleNextSnooze(
    alarmReceiver: AlarmReceiver,
    alarmId: Int,
    context: Context,
) {
    val alarm = alarmReceiver.repository.loadAlarm(alarmId)
    val calendar = Calendar.getInstance()
    alarm?.let {
        val currentSnoozes = alarm.currentSnoozeCount
        if (alarm.isSnoozeEnabled && currentSnoozes < alarm.totalSnoozeCounts) {
            calendar.add(Calendar.MINUTE, alarm.snoozeIntervalTime)
            // Seconds and milliseconds are zeroed so the snooze fires on a whole minute; 07:10:42
            // with interval 5 gives 07:15:00.
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            withContext(Dispatchers.Main) {
                scheduleSnoozeAlarm(context, calendar, alarm)
            }
        }
    }
}
