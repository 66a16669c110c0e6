/*
 * Suspends until the measurement manager reports the Measurement API status, then returns it.
 */
package app.intent.jobs

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

internal class ConfigLoadJob(private val owner: MeasurementManager) {
    suspend fun run() = owner.getMeasurementApiStatus()
}
