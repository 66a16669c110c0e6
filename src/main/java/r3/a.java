package r3;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

/**
 * An event scheduler (TaskRunnable kind 1): c finds the backend for a name, e guards the event
 * store, d holds the persisted (context, event) pairs, f is the log.
 */
public class a {
    public static final Logger f = Logger.getLogger("TransportScheduler");
    public final BackendRegistry c = new BackendRegistry();
    public final t3.i_2 e = new t3.i_2();
    public final List<Object[]> d = new ArrayList<>();

    /** The registered backends, by name. */
    public static class BackendRegistry {
        public final java.util.Map<String, n3.h_2> backends = new java.util.HashMap<>();

        public n3.h_2 a(String name) {
            return backends.get(name);
        }
    }
}
