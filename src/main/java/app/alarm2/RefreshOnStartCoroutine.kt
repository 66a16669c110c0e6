/*
 * Writes the given alarm through the repository transaction. It then starts ReloadAlarmsCoroutine
 * to reread and republish the alarm list.
 */
package app.alarm2

import androidx.lifecycle.viewModelScope
import app.alarm.db.AlarmData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RefreshOnStartCoroutine(
    private val viewModel: AlarmViewModel,
    private val alarm: AlarmData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repo = viewModel.repository
        repo.runAlarmTransaction(alarm)
        // The reload is a separate job in viewModelScope on Dispatchers.IO, and it starts only
        // after the transaction has returned.
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ReloadAlarmsCoroutine(viewModel))
    }
}
