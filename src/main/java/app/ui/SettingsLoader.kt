/*
 * Reads all ringtone rows sorted by name on the IO dispatcher, then passes that list with the UI
 * callback to SyncCoroutine on the main thread.
 */
package app.ui

import app.alarm.listeners.UiActionCallback
import app.alarm2.AlarmViewModel
import app.alarm.task.QueryCallable
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsLoader(
    private val fragment: HiltRecyclerFragment,
    private val binding: UiActionCallback
) {
    suspend fun load() {
        val repository = (fragment.viewModelProvider.value as AlarmViewModel).repository
        val alarm = withContext(Dispatchers.IO) {
            QueryCallable(repository.ringtoneDao, 0, RoomSQLiteQuery.acquire("SELECT * FROM ringtone ORDER BY name ASC", 0)).call() as List<*>
        }
        // Switching back to Main keeps the view updates off the IO thread.
        withContext(Dispatchers.Main) {
            SyncCoroutine(binding, alarm, null).invokeSuspend(Unit)
        }
    }
}
