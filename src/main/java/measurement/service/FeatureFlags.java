package measurement.service;

/** Names of the measurement feature flags read through MeasurementConfig.settings. */
public final class FeatureFlags {
    /** When on, an event is processed without updating the session first. */
    public static final String SKIP_SESSION_UPDATE = "measurement.skip_session_update";
}
