/*
 * Loads an alarm by id, saves it disabled if found, then runs the clear side effect on the main
 * thread.
 */
@file:JvmName("ClearAlarmAction")

package app.alarm

import android.content.Context
import com.norsadex.sleep.services.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun clearAlarmAction(
    alarmReceiver: AlarmReceiver,
    alarmId: Int,
    context: Context,
) {
    val alarm = alarmReceiver.repository.loadAlarm(alarmId)
    alarm?.let {
        alarm.isEnabled = false
        alarmReceiver.repository.runAlarmTransaction(alarm)
    }
    // Reached even when the id matched no alarm; the side effect then gets null.
    withContext(Dispatchers.Main) {
        clearAlarmSideEffect(context, alarm)
    }
}
