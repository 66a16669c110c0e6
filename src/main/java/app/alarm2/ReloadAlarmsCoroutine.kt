/*
 * Reads the next alarm and then every stored alarm from the repository. Both are passed to
 * ScheduleAlarmsCoroutine on the main thread.
 */
package app.alarm2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReloadAlarmsCoroutine(
    private val viewModel: AlarmViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val nextAlarm = viewModel.repository.findNextAlarm()
        val list = viewModel.repository.alarmDao.getAllAlarms()
        withContext(Dispatchers.Main) { ScheduleAlarmsCoroutine(viewModel, list, nextAlarm, null).invokeSuspend(Unit) }
    }
}
