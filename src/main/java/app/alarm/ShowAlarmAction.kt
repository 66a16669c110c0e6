/*
 * Loads an alarm by id and shows it through the service on the main thread.
 */
@file:JvmName("ShowAlarmAction")

package app.alarm

import com.norsadex.sleep.services.MyAlarmService
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showAlarmAction(
    service: MyAlarmService,
    alarmId: Int,
) {
    // Failures while loading or showing are logged; nothing is shown then.
    try {
        val alarm = service.repository.loadAlarm(alarmId)
        withContext(Dispatchers.Main) {
            showAlarmSideEffect(service, alarm)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; the general catch below would
        // otherwise absorb it.
        throw e
    } catch (e: Exception) {
        Log.e("ShowAlarmAction", "Failed to show alarm $alarmId", e)
    }
}
