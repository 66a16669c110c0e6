/*
 * Fetches the next alarm from the sleep fragment's view model repository and runs SleepOptionsJob
 * with it on the main thread.
 */
package app.ui

import app.alarm2.AlarmViewModel
import com.norsadex.sleep.fragments.MySleepFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SleepFragmentLoader(
    private val fragment: MySleepFragment
) {
    suspend fun load() {
        val vm = fragment.viewModel.value as AlarmViewModel
        // Runs on the dispatcher that called load; only the job switches to Main.
        val alarm = vm.repository.findNextAlarm()
        withContext(Dispatchers.Main) {
            SleepOptionsJob(fragment, alarm, null).invokeSuspend(Unit)
        }
    }
}
