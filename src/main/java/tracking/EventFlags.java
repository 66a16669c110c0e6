/*
 * Starts off. The AtomicBoolean lets threads switch and read it without locking.
 */
package tracking;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the SDK's codeless event tracking is on; a feature check switches it. */
public final class EventFlags {
    public static final EventFlags INSTANCE = new EventFlags();
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private EventFlags() {
    }
}
