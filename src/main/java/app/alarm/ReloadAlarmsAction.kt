/*
 * Reads the next alarm and the full alarm list from the repository, then hands both with the
 * context to the reload side effect on the main thread.
 */
@file:JvmName("ReloadAlarmsAction")

package app.alarm

import android.content.Context
import com.norsadex.sleep.services.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadAlarmsAction(
    alarmReceiver: AlarmReceiver,
    context: Context,
) {
    val nextAlarm = alarmReceiver.repository.findNextAlarm()
    val alarms = alarmReceiver.repository.alarmDao.getAllAlarms()
    withContext(Dispatchers.Main) {
        reloadAlarmsSideEffect(context, alarms, nextAlarm)
    }
}
