package app.measurement;

/**
 * The request that MeasurementClient.getAdServicesState takes; the client reads no member of it.
 */
public final class AdServicesStateRequest {
}
