/*
 * Bundles a context with two log channels that write to the platform log under the tag FA. The
 * channels exist from construction, so checkInitialized fails only when given null.
 */
package measurement;

import android.content.Context;
import android.util.Log;

/**
 * The measurement component of a client: its context and its log, whose warning and error
 * channels write to the platform log.
 */
public class MeasurementComponent {
    public final Context context;
    public final LogChannels log = new LogChannels();

    public MeasurementComponent(Context context) {
        this.context = context;
    }

    /** The log must exist before it is written to. */
    public static void checkInitialized(LogChannels log) {
        // A null log means the component was never built; throwing here gives a clear error
        // instead of a NullPointerException at the first write.
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The component's log channels. */
    public static class LogChannels {
        public final Channel warning = new Channel(Log.WARN);
        public final Channel error = new Channel(Log.ERROR);
    }

    /** One log level. */
    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logValue(Object value, String message) {
            // Example: logValue(42, "Count") prints "Count: 42"; a null value prints as "null".
            Log.println(priority, "FA", message + ": " + value);
        }
    }
}
