/*
 * Follows Play Core in-app update progress for MainActivity. A finished download asks the activity
 * to show its install snackbar, and a completed install detaches this listener from the activity's
 * update manager.
 */
package app.alarm.listeners;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.norsadex.sleep.activities.MainActivity;

public final class AppUpdateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        int status = installState.installStatus();
        // 11 is InstallStatus.DOWNLOADED, meaning the update is ready but not yet installed.
        if (status == 11) {
            MainActivity mainActivity = activity;
            int defaultValue = MainActivity.defaultValue;
            mainActivity.showInstallSnackbar();
            return;
        }
        // 4 is InstallStatus.INSTALLED; other statuses are ignored, and a null manager leaves
        // nothing to unregister from.
        if (status == 4) {
            AppUpdateManager updateManagerHolder = activity.appUpdateManager;
            if (updateManagerHolder != null) {
                updateManagerHolder.unregisterListener(this);
            }
        }
    }
}
