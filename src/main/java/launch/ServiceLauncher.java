/*
 * Static wrapper for Context.startForegroundService. That method exists only from API 26, so
 * callers must check the version before calling it.
 */
package launch;

import android.content.Context;
import android.content.Intent;

/**
 * The API 26 service start: the service is started in the foreground and must call
 * startForeground soon after (MyAlarmService does, when it shows the alarm).
 */
public final class ServiceLauncher {
    private ServiceLauncher() {
    }

    public static void startService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }
}
