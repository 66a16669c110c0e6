/*
 * Acts as a Kotlin one-argument callback for MainActivity, with the kind from the constructor
 * deciding what the argument is. Kind 0 takes Play Core update info and either starts a flexible
 * update flow or, once a download is finished, shows the install snackbar. Any other kind handles
 * back presses using the rated flag in shared preferences, the activity's adShown flag and its
 * lastTimestamp, which this code also writes. Both branches return Unit.
 */
package app.alarm.listeners;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.content.SharedPreferences;

import com.norsadex.sleep.activities.MainActivity;

import prefs.PrefsHolder;

import utils.ToastUtils;

import ui.RatingDialog;

import actions.DialogAction;

import androidx.activity.OnBackPressedCallback;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MainCallback implements Function1 {
    /**
     * 0 expects an AppUpdateInfo argument and any other value an OnBackPressedCallback; a
     * mismatched argument fails at the cast.
     */
    public final int kind;
    public final MainActivity mainActivity;

    public MainCallback(MainActivity activity, int i) {
        this.kind = i;
        this.mainActivity = activity;
    }

    @Override
    public final Object invoke(Object info) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) info;
                int i = MainActivity.defaultValue;
                MainActivity activity = this.mainActivity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(appUpdateInfo, "appUpdateInfo");
                // 2 is UpdateAvailability.UPDATE_AVAILABLE and update type 0 is a flexible update;
                // request code 11 comes back to the activity's result callback.
                if (appUpdateInfo.updateAvailability() == 2) {
                    AppUpdateOptions options = AppUpdateOptions.defaultOptions(0);
                    if (appUpdateInfo.isUpdateTypeAllowed(options)) {
                        try {
                            Intrinsics.checkNotNull(activity.appUpdateManager);
                            // A started flow returns at once, so the install-status check below
                            // runs only when no flow was started or sending the intent failed.
                            activity.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, activity, options, 11);
                            return unitValue;
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                            return unitValue;
                        }
                    }
                }
                // 11 is InstallStatus.DOWNLOADED: the finished flexible download waits for the
                // user to confirm the install from the snackbar.
                if (appUpdateInfo.installStatus() == 11) {
                    activity.showInstallSnackbar();
                }
                return unitValue;
            default:
                // Back press: double tap to exit, or ask for a rating first.
                OnBackPressedCallback addCallback = (OnBackPressedCallback) info;
                int i2 = MainActivity.defaultValue;
                MainActivity activity2 = this.mainActivity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                // A null prefs holder ends in Intrinsics.throwUninitializedPropertyAccessException and throw null, so no back press is handled
                // before prefs exist.
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences != null) {
                    // Rated users and users who were already shown an ad get the same double-tap
                    // exit; everyone else gets the rating dialog.
                    if (sharedPreferences.getBoolean("isAppRated", false)) {
                        // Example: with lastTimestamp 1000 and the clock at 2500, 3000 > 2500 and
                        // the app closes; at 3500 the toast shows and lastTimestamp becomes 3500.
                        if (activity2.lastTimestamp + 2000 > System.currentTimeMillis()) {
                            activity2.finishAffinity();
                        } else {
                            ToastUtils.showToast(activity2, "Tap again to exit!!");
                            activity2.lastTimestamp = System.currentTimeMillis();
                        }
                    } else if (activity2.adShown) {
                        if (activity2.lastTimestamp + 2000 > System.currentTimeMillis()) {
                            activity2.finishAffinity();
                        } else {
                            ToastUtils.showToast(activity2, "Tap again to exit!!");
                            activity2.lastTimestamp = System.currentTimeMillis();
                        }
                    } else {
                        // This press only shows the dialog and does not exit; the dialog's action
                        // and dismiss listener both receive the activity.
                        RatingDialog ratingDialog = new RatingDialog(activity2, new DialogAction(2, activity2));
                        ratingDialog.setOnDismissListener(new DismissListener(1, activity2));
                        ratingDialog.show();
                    }
                    return unitValue;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                throw null;
        }
    }
}
