/*
 * Loads an alarm by id and hands it, null when no alarm matches, to the load side effect on the
 * main thread.
 */
@file:JvmName("LoadAlarmAction")

package app.alarm

import com.norsadex.sleep.services.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAlarmAction(
    alarmReceiver: AlarmReceiver,
    alarmId: Int,
) {
    val alarm = alarmReceiver.repository.loadAlarm(alarmId)
    withContext(Dispatchers.Main) {
        loadAlarmSideEffect(alarm)
    }
}
