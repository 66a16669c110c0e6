package com.facebook.appevents

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * The app-event queue of the copied SDK code: b is its single worker, d flushes the queued events
 * for the given reason through the SDK's public AppEventQueue.
 */
object g_2 {
    @JvmField
    val b: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmStatic
    fun d(request: m_2) = AppEventQueue.flush(request.reason)
}
