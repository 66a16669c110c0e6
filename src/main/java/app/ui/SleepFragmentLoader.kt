package app.ui

import com.norsadex.sleep.fragments.MySleepFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepFragmentLoader(
    private val fragment: MySleepFragment
) {
    suspend fun load() {
        val vm = fragment.viewModel.value
        // This runs on the caller's dispatcher; only binding is moved to the main thread.
        val alarm = vm.repository.getNextAlarm()
        withContext(Dispatchers.Main) {
            bindSleepAlarm(fragment, alarm)
        }
    }
}
