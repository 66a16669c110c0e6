package app.ui

import com.norsadex.sleep.fragments.MyAlarmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmFragmentLoader(
    private val fragment: MyAlarmFragment
) {
    suspend fun load() {
        val viewModel = fragment.viewModel.value
        // This runs on the caller's dispatcher; only binding is moved to the main thread.
        val alarm = viewModel.repository.getNextAlarm()
        withContext(Dispatchers.Main) {
            bindNextAlarm(alarm, fragment)
        }
    }
}
