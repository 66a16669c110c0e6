/*
 * Keeps two in-memory maps keyed by app instance id, one for instance records and one for consent,
 * plus an initialized flag and a warning logger. Lookups fall back rather than fail: a missing
 * consent becomes a fully granted one, and a missing record becomes the caller's own metadata.
 * Nothing in this class fills the maps; callers write to the public fields directly.
 */
package measurement;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import measurement.service.AppEvent;
import measurement.service.AppMetadata;

/**
 * The measurement service's store: app-instance records and the consent stored for each app
 * instance id. Own class for the play-services-measurement internal, which is not served.
 */
public class AnalyticsCore {
    public AppInstanceClient client;
    public final Map<String, AppMetadata> instances = new HashMap<>();
    public final Map<String, AppEvent> consents = new HashMap<>();
    private final Logger logger = new Logger();
    private boolean initialized;

    /**
     * Guards a component reference: null throws IllegalStateException, otherwise the same value is
     * returned so the call can be used inline.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new IllegalStateException("Component not created");
        }
        return value;
    }

    public void ensureInitialized() {
        // Only sets the flag; calling it again changes nothing.
        this.initialized = true;
    }

    public boolean isInitialized() {
        return this.initialized;
    }

    public AppMetadata fetchAppInstanceInfo(String appInstanceId) {
        // Returns null for an unknown id, unlike fetchAppInstanceId.
        return this.instances.get(appInstanceId);
    }

    /** The stored consent of the id; an id with none stored has every storage granted. */
    public AppEvent consentFor(String appInstanceId) {
        AppEvent consent = this.consents.get(appInstanceId);
        // AppEvent.of with null settings grants every ConsentType, so an id with no stored consent
        // reads as both AD_STORAGE and ANALYTICS_STORAGE granted.
        return consent != null ? consent : AppEvent.of(100, null);
    }

    /** The stored record of the metadata's app instance, or the metadata itself when none is stored. */
    public AppMetadata fetchAppInstanceId(AppMetadata metadata) {
        AppMetadata stored = this.instances.get(metadata.appInstanceId);
        return stored != null ? stored : metadata;
    }

    public Logger getLogger() {
        return this.logger;
    }

    public static final class Logger {
        /**
         * Warnings go to the platform log under the tag Measurement.
         */
        public final Level warning = new Level(Log.WARN);
    }

    public static final class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "Measurement", message);
        }
    }
}
