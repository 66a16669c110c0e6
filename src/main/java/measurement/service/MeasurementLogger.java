/*
 * A single readiness flag, set by MeasurementConfig.ensureInitialized.
 */
package measurement.service;

/** The measurement service's log, made ready before the service handles its first call. */
public final class MeasurementLogger {
    public boolean initialized;
}
