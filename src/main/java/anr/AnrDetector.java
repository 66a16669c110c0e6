/*
 * Static holder only: one shared single-thread scheduler and one check task, so checks scheduled
 * on it run one after another and never overlap.
 */
package anr;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.anrreport.ANRDetector;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The SDK's ANR detection state, as StartupHook reads it: the scheduler that runs the check and
 * the check itself (the SDK's public ANRDetector.checkProcessError on this process).
 */
public final class AnrDetector {
    /** The detection mode: 0, the only one. */
    public static int mode = 0;
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public static final Runnable checkTask = () -> {
        // The application context comes from FacebookSdk, so the SDK must be initialized before
        // the task first runs.
        ActivityManager activityManager = (ActivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        ANRDetector.checkProcessError(activityManager);
    };

    /**
     * Not instantiable; all state is static.
     */
    private AnrDetector() {
    }
}
