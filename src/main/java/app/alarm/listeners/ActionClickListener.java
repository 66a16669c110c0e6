/*
 * Handles a dialog button click by choosing an action from the integer kind and casting target to
 * the type that action needs. Kinds 0, 1, 3 and 4 open the system app-details settings page for
 * this package. Kinds 0, 1 and 3 do so through the owner's result launcher, and kind 4 uses a
 * plain startActivity. Kinds 2 and 5 run a Function0, and every other kind rebuilds a
 * DeviceAuthDialog view and restarts its login. A target of the wrong type fails with
 * ClassCastException only when the button is clicked.
 */
package app.alarm.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ads2.AdConfig;
import kotlin.jvm.functions.Function0;
import com.norsadex.sleep.activities.MainActivity;
import com.norsadex.sleep.activities.MissionActivity;
import com.norsadex.sleep.activities.WallpaperSettingActivity;
import com.norsadex.sleep.fragments.SettingsFragment;
import com.norsadex.sleep.intro.IntroBedSoundFragment;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * The receiver of the action is stored untyped so that one class can serve every kind; the
     * type it must have depends on kind.
     */
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = target;
        switch (kind) {
            case 0: {
                int defaultValue = MainActivity.defaultValue;
                MainActivity mainActivity = (MainActivity) obj;
                // Throws before any intent is built when target is null.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package-scheme URI naming this app tells the details-settings action which
                // app's page to open.
                intent.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                // Launching through the activity's result launcher lets the activity be called
                // back when the user leaves the settings page.
                mainActivity.storageLauncher.launch(intent);
                return;
            }
            case 1: {
                int defaultValue = MissionActivity.defaultValue;
                MissionActivity missionActivity = (MissionActivity) obj;
                Intrinsics.checkNotNullParameter(missionActivity, "this$0");
                Intent intent0 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent0.setData(Uri.fromParts("package", missionActivity.getPackageName(), null));
                missionActivity.getSecondResultLauncher().launch(intent0);
                return;
            }
            case 2: {
                int defaultValue = WallpaperSettingActivity.defaultValue;
                ((Function0) obj).invoke();
                return;
            }
            case 3:
                SettingsFragment settingsFragment = (SettingsFragment) obj;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent2.setData(Uri.fromParts("package", settingsFragment.requireActivity().getPackageName(), null));
                settingsFragment.thirdLauncher.launch(intent2);
                // Only this kind sets the shared AdConfig.nativeLoading flag, and it sets it after
                // the launch on every click.
                AdConfig.nativeLoading = true;
                return;
            case 4:
                IntroBedSoundFragment introBedSoundFragment = (IntroBedSoundFragment) obj;
                Intrinsics.checkNotNullParameter(introBedSoundFragment, "this$0");
                Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent4.setData(Uri.fromParts("package", introBedSoundFragment.requireContext().getPackageName(), null));
                // Unlike kinds 0, 1 and 3, this launch sends no result back to the fragment.
                introBedSoundFragment.startActivity(intent4);
                return;
            case 5:
                ((Function0) obj).invoke();
                return;
            // Every kind not listed, including negative values, falls here and expects a
            // com.facebook.login.DeviceAuthDialog target.
            default:
                com.facebook.login.DeviceAuthDialog loginDialog = (com.facebook.login.DeviceAuthDialog) obj;
                Intrinsics.checkNotNullParameter(loginDialog, "this$0");
                View view = loginDialog.initializeContentView(false);
                Dialog dialog = loginDialog.J0;
                // With no dialog the new view is simply not attached, but login can still restart
                // below.
                if (dialog != null) {
                    dialog.setContentView(view);
                }
                com.facebook.login.LoginRequest request = loginDialog.request;
                // Without a stored request the click only replaces the view and starts no login.
                if (request != null) {
                    loginDialog.startLogin(request);
                    return;
                }
                return;
        }
    }
}
