package app.ui

import app.databinding.FragmentSelectAlarmBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsLoader(
    private val fragment: ToneListFragment,
    private val binding: FragmentSelectAlarmBinding
) {
    suspend fun load() {
        val repository = fragment.viewModelProvider.value
        // The read runs on the IO dispatcher so the main thread is not blocked, and the result is
        // bound only after it returns.
        val alarm = withContext(Dispatchers.IO) {
            repository.dataSource.getAll()
        }
        // View binding must happen on the main thread.
        withContext(Dispatchers.Main) {
            bindList(binding, alarm)
        }
    }
}
