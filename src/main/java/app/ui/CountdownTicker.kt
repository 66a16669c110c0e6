/*
 * Keeps a fragment's remaining-time label in step with an alarm's time, rewriting it every second
 * until the coroutine is cancelled.
 */
package app.ui

import app.alarm.db.AlarmData
import com.norsadex.sleep.fragments.MyAlarmFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.util.Calendar
import kotlin.coroutines.coroutineContext

class CountdownTicker(
    private val fragment: MyAlarmFragment,
    private val alarm: AlarmData
) {
    // Refreshes the time-left label once per second while the coroutine is active
    suspend fun run() {
        while (coroutineContext.isActive) {
            val diff = alarm.alarmTime.timeInMillis - Calendar.getInstance().timeInMillis
            // Anything under a minute, including an alarm already past (negative diff), shows one
            // fixed string.
            val text = if (diff < 60 * 1000L) {
                fragment.getString(2131951697)
            } else {
                // Whole minutes, truncated: 90,061,000 ms gives 1501 minutes, so 1 day, 1 hour (61
                // / 60) and 1 minute.
                val totalMinutes = diff / (60 * 1000L)
                val days = totalMinutes / (24 * 60L)
                val hours = (totalMinutes % (24 * 60L)) / 60
                val minutes = totalMinutes % 60
                // The largest non-zero unit picks the format; zero days and zero hours fall
                // through to the minutes-only string.
                if (days > 0L) {
                    fragment.getString(2131951799, days, hours, minutes)
                } else if (hours > 0L) {
                    fragment.getString(2131951859, hours, minutes)
                } else {
                    fragment.getString(2131951951, minutes)
                }
            }
            fragment.getBinding().remainingTime.text = text
            delay(1000L)
        }
    }
}
