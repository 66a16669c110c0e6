/*
 * Pairs a component reference with one worker per client. Tasks posted through the worker run on
 * the main thread, so they can be posted from any thread.
 */
package measurement;

import android.os.Handler;
import android.os.Looper;

/**
 * A measurement client: its component (null until created) and the worker its tasks are posted
 * to (zzl()).
 */
public class MeasurementClient {
    /**
     * Public and not final, so it can be set after construction.
     */
    public MeasurementComponent component;
    private final Worker worker = new Worker();

    public MeasurementClient(MeasurementComponent component) {
        this.component = component;
    }

    public Worker zzl() {
        return worker;
    }

    /** Runs posted tasks on the main looper, in order. */
    public static class Worker {
        /**
         * Bound to the main looper when the client is constructed.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        public void post(Runnable task) {
            handler.post(task);
        }
    }
}
