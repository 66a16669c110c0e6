/*
 * Immutable snapshot of the crash-report settings, produced by SettingsJsonParser; every value is
 * fixed at construction and read as a public field.
 */
package settings;

import media.MediaSessionImpl;

/**
 * The crash-report settings: when they expire (ms since the epoch), the session limits, the
 * collection flags and the on-demand upload rate, backoff base and backoff step (seconds).
 */
public final class SettingsData {
    /**
     * An absolute point in time in milliseconds, not a lifetime.
     */
    public final long expiresAtMillis;
    public final MediaSessionImpl sessionData;
    public final FeatureFlags featureFlags;
    /**
     * This rate is per minute, while the step duration below is in seconds.
     */
    public final double onDemandUploadRatePerMinute;
    public final double onDemandBackoffBase;
    public final int onDemandBackoffStepDurationSeconds;

    public SettingsData(long expiresAtMillis, MediaSessionImpl sessionData, FeatureFlags featureFlags,
            double onDemandUploadRatePerMinute, double onDemandBackoffBase, int onDemandBackoffStepDurationSeconds) {
        this.expiresAtMillis = expiresAtMillis;
        this.sessionData = sessionData;
        this.featureFlags = featureFlags;
        this.onDemandUploadRatePerMinute = onDemandUploadRatePerMinute;
        this.onDemandBackoffBase = onDemandBackoffBase;
        this.onDemandBackoffStepDurationSeconds = onDemandBackoffStepDurationSeconds;
    }
}
