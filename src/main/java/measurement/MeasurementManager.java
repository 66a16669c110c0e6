/*
 * Holds one AnalyticsCore, fixed at construction; callers reach the store through the public
 * delegate field.
 */
package measurement;

/**
 * Entry point of the measurement service that QueryCallable kinds 3 and 4 run against; the work is
 * done by its delegate. Own class for the play-services-measurement internal, which is not served.
 */
public final class MeasurementManager {
    public final AnalyticsCore delegate;

    public MeasurementManager(AnalyticsCore delegate) {
        this.delegate = delegate;
    }
}
