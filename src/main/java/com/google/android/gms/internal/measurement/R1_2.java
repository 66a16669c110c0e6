/*
 * One static AtomicInteger that starts at 0; increments from several threads are never lost.
 */
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicInteger;

/** Counter of the measurement pieces that CleanupRunnable kind 1 bumps. */
public final class R1_2 {
    public static final AtomicInteger i = new AtomicInteger();

    private R1_2() {
    }
}
