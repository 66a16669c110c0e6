/*
 * Handles activity results for the main screen's notification, overlay and after-call permission
 * steps, with the kind number choosing which step a result belongs to. Each result leads to
 * re-requesting a permission, reporting a denial, marking the after-call feature active in shared
 * preferences, or starting the activity's after-call timer. In kinds 0 and 2 the timer start is
 * gated by the static pendingTimerStart flag, which is cleared before the start so that a later
 * result does not start it again. Branches that touch preferences require
 * PrefsHolder.sharedPreferences to be set and throw when it is not.
 */
package app.alarm.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.provider.Settings;

import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.admodule.AdsResponse;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;
import helpers.PermissionUtils;
import permissions.AlarmPermissionUtils;
import prefs.PrefsHolder;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;

public final class MainActivityCallback implements ActivityResultCallback {
    public final MainActivity activity;
    /**
     * Selects the branch in onActivityResult: kinds 0 and 1 expect a Boolean result, and all other
     * kinds expect an ActivityResult.
     */
    public final int kind;

    public MainActivityCallback(MainActivity act, int i) {
        kind = i;
        activity = act;
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity host = activity;
        switch (kind) {
        // Overlay permission and after call
        case 0:
            boolean overlayGranted = (Boolean) obj;
            Intrinsics.checkNotNullParameter(host, "this$0");

            // Any dialog still showing is dismissed before the result is acted on.
            Dialog permissionDialog = host.updateDialog;
            if (permissionDialog != null) {
                permissionDialog.dismiss();
            }

            // A denial is reported with false here and with true in kind 1.
            if (!overlayGranted) {
                host.onPermissionDenied(false);
            } else {
                SharedPreferences preferences =
                        PrefsHolder.sharedPreferences;
                if (preferences != null) {
                    // Reads the ad settings saved as JSON under adsDataV1; when none were saved, a
                    // default AdsResponse is used.
                    String string = preferences.getString("adsDataV1", null);
                    AdsResponse adsResponse;
                    if (string == null) {
                        adsResponse = new AdsResponse();
                    } else {
                        Gson gson = new Gson();
                        Object obj2 = gson.fromJson(string, AdsResponse.class);
                        Intrinsics.checkNotNullExpressionValue(obj2, "fromJson(...)");
                        adsResponse = (AdsResponse) obj2;
                    }
                    boolean shouldShowAfterCallDialog;
                    // The after-call dialog is due only when the ad settings enable it and
                    // isAfterDialogDisplayed is not yet true.
                    if (adsResponse.getShouldShowAfterCall()) {
                        String key = "isAfterDialogDisplayed";
                        SharedPreferences appPreferences = PrefsHolder.sharedPreferences;
                        if (appPreferences == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                            throw null;
                        }
                        shouldShowAfterCallDialog = !appPreferences.getBoolean(key, false);
                    } else {
                        shouldShowAfterCallDialog = false;
                    }
                    if (shouldShowAfterCallDialog) {
                        // If overlays can already be drawn and overlay setup is ready, nothing
                        // more happens and the timer is not started; otherwise overlay permission
                        // is requested.
                        if (Settings.canDrawOverlays(host) && PermissionUtils.isOverlayReady(host)) {
                            return;
                        }
                        host.requestOverlayPermission();
                        return;
                    }
                    // Reached only when no after-call dialog is due.
                    if (PrefsHolder.pendingTimerStart) {
                        PrefsHolder.pendingTimerStart = false;
                        CountDownTimer afterCallTimer = host.afterCallTimer;
                        if (afterCallTimer != null) {
                            afterCallTimer.start();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            }
            return;
        case 1:
            boolean overlayGranted2 = (Boolean) obj;

            Dialog permissionDialog2 = host.overlayPermissionDialog;
            if (permissionDialog2 != null) {
                permissionDialog2.dismiss();
            }

            if (!overlayGranted2) {
                host.onPermissionDenied(true);
            } else if (!Settings.canDrawOverlays(host)) {
                host.requestOverlayPermission();
            } else {
                SharedPreferences preferences2 = PrefsHolder.sharedPreferences;
                if (preferences2 != null) {
                    SharedPreferences.Editor edit = preferences2.edit();
                    // The after-call feature is marked active and the timer starts without
                    // checking pendingTimerStart, unlike kinds 0 and 2.
                    edit.putBoolean("isAfterCallActive", true);
                    edit.apply();
                    CountDownTimer afterCallTimer2 = host.afterCallTimer;
                    if (afterCallTimer2 != null) {
                        afterCallTimer2.start();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
            }
            return;
        case 2:
            ActivityResult activityResult = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(activityResult, "it");

            // The result itself is not read; only the current overlay setting decides whether to
            // ask again.
            if (!Settings.canDrawOverlays(host)) {
                host.requestOverlayPermission();
                return;
            }
            SharedPreferences preferences3 = PrefsHolder.sharedPreferences;
            if (preferences3 != null) {
                SharedPreferences.Editor edit2 = preferences3.edit();
                edit2.putBoolean("isAfterCallActive", true);
                edit2.apply();

                // The flag is cleared before the timer starts, so only the first result that sees
                // it true starts the timer.
                if (PrefsHolder.pendingTimerStart) {
                    PrefsHolder.pendingTimerStart = false;

                    CountDownTimer afterCallTimer3 = host.afterCallTimer;
                    if (afterCallTimer3 != null) {
                        afterCallTimer3.start();
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
            }
            return;

        case 3:
            ActivityResult activityResult2 = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(activityResult2, "<unused var>");

            // Notification permission comes before overlay: where it is needed, overlay is
            // requested only once notifications are granted.
            if (AlarmPermissionUtils.needsNotificationPermission()) {
                if (!PermissionUtils.hasNotificationPermission(host)) {
                    host.requestNotificationPermission();
                } else if (!PermissionUtils.isOverlayReady(host)) {
                    host.requestOverlayPermission();
                }
            } else if (!PermissionUtils.isOverlayReady(host)) {
                host.requestOverlayPermission();
            }
            return;
        default:
            ActivityResult activityResult3 = (ActivityResult) obj;
            Intrinsics.checkNotNullParameter(host, "this$0");
            Intrinsics.checkNotNullParameter(activityResult3, "it");

            // -1 is Activity.RESULT_OK; any other result code does nothing.
            if (activityResult3.getResultCode() == -1) {
                if (AlarmPermissionUtils.needsNotificationPermission()) {
                    if (!PermissionUtils.hasNotificationPermission(host)) {
                        host.requestNotificationPermission();
                    }
                }
            }
            return;
        }
    }
}
