/*
 * Loads an alarm by id and passes it, null when none matches, with the context to the notify side
 * effect on the main thread.
 */
@file:JvmName("NotifyAlarmAction")

package app.alarm

import android.content.Context
import com.norsadex.sleep.services.AlarmReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun notifyAlarmAction(
    alarmReceiver: AlarmReceiver,
    alarmId: Int,
    context: Context,
) {
    val alarm = alarmReceiver.repository.loadAlarm(alarmId)
    withContext(Dispatchers.Main) {
        notifyAlarmSideEffect(context, alarm)
    }
}
