/*
 * Handles clicks on MainActivity's dialogs, with the kind given at construction choosing the
 * action; each branch works on the activity's permission launchers, dialogs, after-call timer or
 * update manager. Kinds 0 to 3 request a permission or open a settings screen, and kinds 1 and 2
 * also store the after-call choice in shared preferences; all four then dismiss their own dialog.
 * Any other kind completes a downloaded app update. The static SdkUtils.isEnabledDefault flag
 * gates the after-call timer: it is cleared before the timer starts. AdConfig.nativeLoading is
 * raised before a settings screen opens.
 */
package app.alarm.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.norsadex.sleep.activities.MainActivity;

import helpers.PermissionUtils;
import kotlin.jvm.internal.Intrinsics;

import app.ads2.AdConfig;

import prefs.PrefsHolder;

import app.events.SdkUtils;

import permissions.AlarmPermissionUtils;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 3 falls to the update-completion
     * default, so a new action needs its own case.
     */
    public final int kind;
    /**
     * The activity whose dialogs, launchers and timer every branch acts on; the listener holds it
     * for as long as the view keeps the listener.
     */
    public final MainActivity mainActivity;

    public DialogClickListener(MainActivity activity, int i) {
        this.kind = i;
        this.mainActivity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Every branch ends by dismissing the dialog it belongs to; Intrinsics.checkNotNull fails when that
        // dialog field is null.
        MainActivity activity = this.mainActivity;
        switch (this.kind) {
            case 0:
                int i = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Notification permission is requested at runtime only from API 33; on older
                // devices the click just dismisses the dialog.
                if (Build.VERSION.SDK_INT >= 33) {
                    activity.phonePermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
                Dialog dialog = activity.updateDialog;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                return;
            case 1:
                int i2 = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // One step per click: phone state first, then overlay, and the after-call feature
                // is switched on only when both are already granted. Every path still dismisses
                // the overlay dialog below.
                if (!PermissionUtils.hasPhoneStatePermission(activity)) {
                    activity.callPermissionLauncher.launch("android.permission.READ_PHONE_STATE");
                } else if (!Settings.canDrawOverlays(activity)) {
                    // Raised before the overlay settings screen is launched, as case 3 does before
                    // its settings screen.
                    AdConfig.nativeLoading = true;
                    Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + activity.getPackageName()));
                    activity.overlayLauncher.launch(intent);
                } else {
                    SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                    // Prefs must be set up before any click; a null holder ends in
                    // Intrinsics.throwUninitializedPropertyAccessException and
                    // throw null.
                    if (sharedPreferences == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // apply() updates the in-memory value at once and writes to disk in the
                    // background, so later reads already see true.
                    editor.putBoolean("isAfterCallActive", true);
                    editor.apply();
                    // Clearing the flag before start() means another click in case 1 or 2 will not
                    // restart the timer unless the flag is set again; with a null timer the flag
                    // is still cleared and nothing starts.
                    if (SdkUtils.isEnabledDefault) {
                        SdkUtils.isEnabledDefault = false;
                        CountDownTimer countDownTimer = activity.afterCallTimer;
                        if (countDownTimer != null) {
                            countDownTimer.start();
                        }
                    }
                }
                Dialog dialog2 = activity.overlayPermissionDialog;
                Intrinsics.checkNotNull(dialog2);
                dialog2.dismiss();
                return;
            case 2:
                int i3 = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                // Declining stores false so the after-call feature stays off. Here the dialog is
                // dismissed before the timer check, yet the timer still starts if the flag is set.
                editor2.putBoolean("isAfterCallActive", false);
                editor2.apply();
                Dialog dialog3 = activity.overlayPermissionDialog;
                Intrinsics.checkNotNull(dialog3);
                dialog3.dismiss();
                if (SdkUtils.isEnabledDefault) {
                    SdkUtils.isEnabledDefault = false;
                    CountDownTimer countDownTimer2 = activity.afterCallTimer;
                    if (countDownTimer2 != null) {
                        countDownTimer2.start();
                    }
                }
                return;
            case 3:
                int i4 = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                try {
                    // Any exception from the check or the launch is caught, so the intro dialog
                    // below is dismissed either way.
                    if (AlarmPermissionUtils.shouldRequestExactAlarm()) {
                        Intent intent2 = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                        intent2.setData(Uri.parse("package:" + activity.getPackageName()));
                        AdConfig.nativeLoading = true;
                        activity.audioLauncher.launch(intent2);
                    }
                } catch (Exception e) {
                    e.toString();
                }
                Dialog dialog4 = activity.introDialog;
                Intrinsics.checkNotNull(dialog4);
                dialog4.dismiss();
                return;
            // Unlike the other branches, no dialog is dismissed here, and a null update manager
            // makes the click do nothing.
            default:
                int i5 = MainActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Complete a downloaded in-app update.
                com.google.android.play.core.appupdate.AppUpdateManager updateManagerHolder = activity.appUpdateManager;
                if (updateManagerHolder != null) {
                    updateManagerHolder.completeUpdate();
                }
                return;
        }
    }
}
