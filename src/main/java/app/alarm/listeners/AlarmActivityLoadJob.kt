/*
 * Loads the alarm with the given id from the view model's repository and then, on the main thread,
 * runs AlarmStateLoader's body with that alarm and the alarm activity.
 */
package app.alarm.listeners

import app.alarm2.AlarmViewModel
import com.norsadex.sleep.activities.AlarmActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlarmActivityLoadJob(
    private val activity: AlarmActivity,
    private val alarmId: Int
) {
    suspend fun run() {
        val alarm = (activity.viewModel.value as AlarmViewModel).repository.loadAlarm(alarmId)
        withContext(Dispatchers.Main) {
            AlarmStateLoader(alarm, activity, null).invokeSuspend(Unit)
        }
    }
}
