/*
 * A static entry point for flushing: flush unwraps the request's reason and passes it to
 * AppEventQueue.flush. executor is one shared thread, so tasks scheduled on it run one at a time
 * in order.
 */
package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app-event queue of the copied SDK code: executor is its single worker, flush() flushes the
 * queued events for the request's reason through the SDK's AppEventQueue.
 */
public final class AppEventQueueRunner {
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private AppEventQueueRunner() {
    }

    public static void flush(FlushRequest request) {
        AppEventQueue.flush(request.reason);
    }
}
