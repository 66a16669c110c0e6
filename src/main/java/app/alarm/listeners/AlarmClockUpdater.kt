/*
 * Writes the current time into the alarm screen's time text about once a second, until the scope
 * passed to run is cancelled. Because it touches views, it has to run on the main thread.
 */
package app.alarm.listeners

import com.norsadex.sleep.activities.AlarmActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Date

internal class AlarmClockUpdater(private val activity: AlarmActivity) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            activity.getBinding().tvTime.text = activity.timeFormat.format(Date())
            delay(1000L)
        }
    }
}
