/*
 * Registers uri as an attribution source with the measurement manager. A null event registers it
 * as a view, and a non-null input event registers it as a click.
 */
package app.intent.jobs

import android.net.Uri
import android.view.InputEvent
import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

internal class DispatchEventJob(
    private val owner: MeasurementManager,
    private val uri: Uri,
    private val event: InputEvent?
) {
    suspend fun run() {
        owner.registerSource(uri, event)
    }
}
