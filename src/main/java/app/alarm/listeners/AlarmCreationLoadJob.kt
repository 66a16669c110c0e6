/*
 * Loads the alarm with the given id from the repository and then, on the main thread, runs
 * AlarmBindingCoroutine with the creation activity and that alarm. The object is cast to a suspend
 * CoroutineScope lambda and invoked with withContext's scope.
 */
package app.alarm.listeners

import com.norsadex.sleep.activities.AlarmCreationActivity
import app.alarm2.AlarmViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlarmCreationLoadJob(
    private val activity: AlarmCreationActivity,
    private val alarmId: Int
) {
    suspend fun run() {
        val alarm = (activity.viewModel.value as AlarmViewModel).repository.loadAlarm(alarmId)
        withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (AlarmBindingCoroutine(activity, alarm, null) as suspend CoroutineScope.() -> Unit)(this)

        }
    }
}
