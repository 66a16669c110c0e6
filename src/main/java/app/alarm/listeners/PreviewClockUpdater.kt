/*
 * Writes the current date into the preview screen's date text through dateFormat about once a
 * second, until the scope passed to run is cancelled.
 */
package app.alarm.listeners

import com.norsadex.sleep.activities.PreviewAlarmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Date

internal class PreviewClockUpdater(private val activity: PreviewAlarmActivity) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            activity.getBinding().tvDate.text = activity.dateFormat.format(Date())
            delay(1000L)
        }
    }
}
