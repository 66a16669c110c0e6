package com.facebook.appevents;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The app-event queue of the copied SDK code: b is its single worker, d flushes the queued events
 * for the given reason through the SDK's AppEventQueue.
 */
public final class g_2 {
    public static final ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();

    private g_2() {
    }

    public static void d(m_2 request) {
        AppEventQueue.flush(request.reason);
    }
}
