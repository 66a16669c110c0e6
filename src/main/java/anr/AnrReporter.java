/*
 * Because started is atomic, compareAndSet(false, true) admits exactly one starter even when
 * threads race.
 */
package anr;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the SDK's ANR reporting has been started (it starts once per process). */
public final class AnrReporter {
    public static final AtomicBoolean started = new AtomicBoolean(false);

    private AnrReporter() {
    }
}
