/*
 * An immutable wrapper around one flush reason, which AppEventQueueRunner.flush unwraps.
 */
package com.facebook.appevents;

/** Why the copied SDK code flushes its queued app events. */
public final class FlushRequest {
    public final FlushReason reason;

    public FlushRequest(FlushReason reason) {
        this.reason = reason;
    }
}
