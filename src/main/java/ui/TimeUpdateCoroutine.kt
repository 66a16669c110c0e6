/*
 * The loop never ends by itself. Cancelling the job makes delay throw CancellationException, which
 * stops the updates.
 */
package ui

import kotlinx.coroutines.delay
import java.util.Date

/**
 * Keeps the bedtime dialog's clock current: the time (dialog.timeFormat) is shown at once and then
 * every second, until the dialog's dismiss cancels the job.
 */
class TimeUpdateCoroutine(private val dialog: BedtimeDialog) {
    suspend fun run() {
        while (true) {
            dialog.binding.titleText.text = dialog.timeFormat.format(Date())
            delay(1000L)
        }
    }
}
