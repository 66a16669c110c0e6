/*
 * A static-only helper class; the private constructor stops anyone from creating an instance.
 */
package app.utils;

import android.content.Context;

import app.scheduling.AlarmScheduler;

/** Alarm clean-up helpers. */
public final class AlarmUtils {
    private AlarmUtils() {
    }

    /**
     * When an alarm is cancelled, its pending snooze and its "snoozed"/"missed" notification (both
     * use the alarm id) go too.
     */
    public static void handleAlarmDismissNotification(Context context, int alarmId) {
        // All of the cancelling is left to AlarmScheduler.cancel, called with the same alarm id.
        AlarmScheduler.cancel(context, alarmId);
    }
}
