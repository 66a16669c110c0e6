/*
 * Looks up the next alarm through the fragment's view model repository, then hands it to
 * AlarmRepeatJob on the main thread.
 */
package app.ui

import app.alarm2.AlarmViewModel
import com.norsadex.sleep.fragments.MyAlarmFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlarmFragmentLoader(
    private val fragment: MyAlarmFragment
) {
    suspend fun load() {
        val viewModel = fragment.viewModel.value as AlarmViewModel
        val alarm = viewModel.repository.findNextAlarm()
        // The lookup ran on the caller's dispatcher; only the job switches to Main.
        withContext(Dispatchers.Main) {
            AlarmRepeatJob(null, alarm, fragment).invokeSuspend(Unit)
        }
    }
}
