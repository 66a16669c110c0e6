/*
 * Registers uri as an attribution trigger with the measurement manager and suspends until the call
 * completes.
 */
package app.intent.jobs

import android.net.Uri
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

internal class OpenUriJob(
    private val owner: MeasurementManager,
    private val uri: Uri
) {
    suspend fun run() {
        owner.registerTrigger(uri)
    }
}
