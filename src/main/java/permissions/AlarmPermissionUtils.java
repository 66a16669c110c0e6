/*
 * Five static checks compare Build.VERSION.SDK_INT against two thresholds, S (31) and TIRAMISU
 * (33). Methods sharing a threshold always return the same answer on a given device.
 */
package permissions;

import android.os.Build;

/**
 * API-level checks that decide whether the exact-alarm, notification and media permissions exist on
 * this device. They tell whether a permission applies, not whether it is granted.
 */
public final class AlarmPermissionUtils {
    private AlarmPermissionUtils() {
    }

    /** True from API 31 (S), where exact alarms need SCHEDULE_EXACT_ALARM and the user may be sent to its settings screen. */
    public static boolean shouldRequestExactAlarm() {
        // Example: API 30 gives false, so no exact-alarm request is made; API 31 and later give
        // true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** True from API 31, where AlarmManager.canScheduleExactAlarms must be checked before an exact alarm. */
    public static boolean isExactAlarmCheckRequired() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /** True from API 33, where runtime permissions (notifications, media audio) must be checked first. */
    public static boolean requiresPermissionCheck() {
        // Example: API 32 gives true for the two API 31 checks but false here and in the other API
        // 33 checks.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** True from API 33 (TIRAMISU), where READ_MEDIA_AUDIO replaces READ_EXTERNAL_STORAGE. */
    public static boolean isTiramisuOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /** True from API 33, where POST_NOTIFICATIONS is a runtime permission. */
    public static boolean needsNotificationPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
