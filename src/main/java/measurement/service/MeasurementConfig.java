package measurement.service;

import java.util.HashMap;
import java.util.Map;

/** The measurement set-up that a MeasurementEngine belongs to: its feature flag settings. */
public final class MeasurementConfig {
    public final Settings settings = new Settings();

    /** Feature flags, per app id (null: the default) and flag name; a flag not set is off. */
    public static final class Settings {
        private final Map<String, Boolean> flags = new HashMap<>();

        public boolean getBoolean(String appId, String flag) {
            Boolean value = flags.get(appId + "/" + flag);
            return value != null && value;
        }

        public void setBoolean(String appId, String flag, boolean value) {
            flags.put(appId + "/" + flag, value);
        }
    }
}
