/*
 * sessionId is fixed. finished starts false, a() sets it, and nothing here sets it back.
 */
package com.google.android.gms.internal.ads;

/**
 * One ad-measurement session; a() finishes it.
 */
public class Vu {
    public final String sessionId;
    public boolean finished;

    public Vu(String sessionId) {
        this.sessionId = sessionId;
    }

    public void a() {
        finished = true;
    }
}
