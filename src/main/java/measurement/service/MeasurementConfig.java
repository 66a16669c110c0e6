/*
 * A process-wide singleton, made on first use, that holds a feature-flag map and a logger. create
 * ignores its arguments and returns the same instance on every call. The class lock guards it, so
 * two threads cannot each build an instance.
 */
package measurement.service;

import java.util.HashMap;
import java.util.Map;

/** The measurement set-up that a MeasurementEngine belongs to: its feature flag settings. */
public final class MeasurementConfig {
    private static MeasurementConfig instance;
    public final Settings settings = new Settings();
    public final MeasurementLogger logger = new MeasurementLogger();

    /** The one set-up of the process, made on the first call (the service's context and options are not kept). */
    public static synchronized MeasurementConfig create(android.content.Context context, Object options, Long startTime) {
        if (instance == null) {
            instance = new MeasurementConfig();
        }
        return instance;
    }

    public static void ensureInitialized(MeasurementLogger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
        // Marks the logger ready; a null logger throws instead.
        logger.initialized = true;
    }

    /** Feature flags, per app id (null: the default) and flag name; a flag not set is off. */
    public static final class Settings {
        private final Map<String, Boolean> flags = new HashMap<>();

        public boolean getBoolean(String appId, String flag) {
            // Keys join the app id and the flag with a slash; a null app id becomes the text
            // "null", so default flags use keys such as null/measurement.skip_session_update.
            Boolean value = flags.get(appId + "/" + flag);
            // An unset key reads as off instead of throwing on unboxing.
            return value != null && value;
        }

        public void setBoolean(String appId, String flag, boolean value) {
            flags.put(appId + "/" + flag, value);
        }
    }
}
