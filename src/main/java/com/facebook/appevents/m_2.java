package com.facebook.appevents;

/** Why the copied SDK code flushes its queued app events. */
public final class m_2 {
    public final FlushReason reason;

    public m_2(FlushReason reason) {
        this.reason = reason;
    }
}
