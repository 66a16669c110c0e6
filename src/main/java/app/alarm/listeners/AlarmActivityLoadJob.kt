package app.alarm.listeners

import com.norsadex.sleep.activities.AlarmActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AlarmActivityLoadJob(
    private val activity: AlarmActivity,
    private val alarmId: Int
) {
    suspend fun run() {
        // The repository read runs on the caller's dispatcher. Binding moves to the main thread
        // because it touches views.
        val alarm = activity.viewModel.repository.getAlarm(alarmId)
        withContext(Dispatchers.Main) {
            AlarmDataBinder(alarm, activity).run()
        }
    }
}
