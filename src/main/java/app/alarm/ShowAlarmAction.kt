@file:JvmName("ShowAlarmAction")

package app.alarm

import com.norsadex.sleep.services.MyAlarmService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showAlarmAction(
    service: MyAlarmService,
    alarmId: Int,
) {
    // Failures while loading or showing are swallowed; nothing is shown then.
    try {
        val alarm = service.repository.loadAlarm(alarmId)
        withContext(Dispatchers.Main) {
            showAlarmSideEffect(service, alarm)
        }
    } catch (e: Exception) {
        e.message
    }
}
