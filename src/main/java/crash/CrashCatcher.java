/*
 * Checks each uncaught exception to decide whether to record it, then passes it on, so the earlier
 * crash handling still runs.
 */
package crash;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

/**
 * The SDK's uncaught-exception handler as StartupHook installs it: a crash that comes from the SDK
 * is saved as a crash report, then the handler that was installed before runs.
 */
public final class CrashCatcher implements Thread.UncaughtExceptionHandler {
    public static final Object lock = new Object();
    /**
     * Static slot for an installed handler, with lock as the monitor for reading or setting it.
     */
    public static CrashCatcher instance;

    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashCatcher(Thread.UncaughtExceptionHandler previousHandler) {
        this.previousHandler = previousHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // Only exceptions the SDK utility recognises as its own are saved; others go straight to
        // the previous handler.
        if (InstrumentUtility.isSDKRelatedException(throwable)) {
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save();
        }
        // Null when no handler was set before; then nothing runs after the optional save.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
