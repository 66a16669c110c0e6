/*
 * The priority is set on whatever thread calls run, and it stays in force after the wrapped
 * runnable returns because nothing restores it.
 */
package threads;

import android.os.Process;

/**
 * Runs the wrapped runnable at the given thread priority (Process.setThreadPriority).
 */
public final class WrappedRunnable implements Runnable {
    public final Runnable runnable;
    public final int priority;

    public WrappedRunnable(Runnable runnable, int priority) {
        this.runnable = runnable;
        this.priority = priority;
    }

    @Override
    public final void run() {
        Process.setThreadPriority(this.priority);
        this.runnable.run();
    }
}
