/*
 * Stateless static helpers that read permission and system state and configure an activity window.
 * Every runtime-permission check goes through granted, and checks for permissions that a given API
 * level lacks short-circuit before asking the platform. The two window helpers are independent of
 * each other. applyPadding reads the preferences held in PrefsHolder, so that holder must be
 * filled before it runs.
 */
package helpers;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.io.InputStream;

import prefs.PrefsHolder;

/**
 * The app's permission checks and the window set-up of the alarm screens. (The Hilt view-model
 * factory calls that callers once made through this name are
 * dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.)
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * The result is true only when the runtime check equals PERMISSION_GRANTED.
     */
    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** The overlay (draw over other apps) permission of the after-call screen. */
    public static boolean isOverlayReady(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** POST_NOTIFICATIONS, which exists only from API 33; granted below it. */
    public static boolean hasNotificationPermission(Context context) {
        // The || short-circuits, so on API 32 granted is never called with a permission name the
        // platform does not define.
        return Build.VERSION.SDK_INT < 33 || granted(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    public static boolean hasPhoneStatePermission(Context context) {
        return granted(context, Manifest.permission.READ_PHONE_STATE);
    }

    /** Whether exact alarms may be scheduled (SCHEDULE_EXACT_ALARM, API 31+); granted below 31. */
    public static boolean canScheduleExactAlarms(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A null AlarmManager counts as not allowed instead of throwing.
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }

    /** The bedtime sound service posts a notification, so it needs the notification permission. */
    public static boolean hasAllPermissions(Context context) {
        // Only the notification permission counts here. Phone-state, overlay and exact-alarm
        // checks are not part of this result.
        return hasNotificationPermission(context);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // The list is asked for up to Integer.MAX_VALUE entries so none is cut off. From API 26 it
        // holds only this app's own services.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matching is by fully qualified class name. The first match returns true, and an
            // empty list gives false.
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /** The ringing screen shows over the lock screen, turns the screen on and keeps it on. */
    public static void setupWindow(Activity activity) {
        Window window = activity.getWindow();
        // From API 27 the Activity methods replace FLAG_SHOW_WHEN_LOCKED and FLAG_TURN_SCREEN_ON,
        // which are deprecated there.
        if (Build.VERSION.SDK_INT >= 27) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        // Keep-screen-on sits outside the version branch, so every API level gets it.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Full screen: the system bars are hidden and come back for a moment on a swipe. */
    public static void setupWindowInsets(Activity activity) {
        Window window = activity.getWindow();
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        // Swiping shows the bars only transiently, and they hide again without the hidden state
        // being cleared.
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /**
     * Puts the saved alarm wallpaper into the view: the picked image ("alarmWallPaperUri") first,
     * else the built-in drawable ("alarmWallPaperRes", -1 for none).
     */
    public static void applyPadding(View view) {
        // PrefsHolder.sharedPreferences must already be set, since a null here throws
        // NullPointerException.
        SharedPreferences prefs = PrefsHolder.sharedPreferences;
        String uri = prefs.getString("alarmWallPaperUri", null);
        int res = prefs.getInt("alarmWallPaperRes", -1);
        // An ImageView gets the picture as its content, and any other view gets it as its
        // background. A saved uri always wins over res, and with neither saved the view is left
        // untouched.
        if (view instanceof ImageView) {
            if (uri != null) {
                ((ImageView) view).setImageURI(Uri.parse(uri));
            } else if (res != -1) {
                ((ImageView) view).setImageResource(res);
            }
        } else if (uri != null) {
            // try-with-resources closes the stream even when decoding fails. A failed open or
            // decode leaves the background as it was.
            try (InputStream in = view.getContext().getContentResolver().openInputStream(Uri.parse(uri))) {
                view.setBackground(Drawable.createFromStream(in, uri));
            } catch (Exception e) {
                e.toString();
            }
        } else if (res != -1) {
            view.setBackgroundResource(res);
        }
    }
}
