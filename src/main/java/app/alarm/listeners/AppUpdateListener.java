package app.alarm.listeners;

import app.update.ListenerRegistry;
import app.update.UpdateManagerHolder;
import com.norsadex.sleep.activities.MainActivity;
import com.google.android.play.core.install.zza;

/**
 * Tracks install state changes for an in-app update held by MainActivity.
 */
public final class AppUpdateListener {
    public final MainActivity activity;

    public AppUpdateListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onUpdateStateChanged(zza installState) {
        int status = installState.a;
        // Status 11 shows the install snackbar; status 4 unregisters this listener. All other
        // values are ignored.
        if (status == 11) {
            MainActivity mainActivity = activity;
            int defaultValue = MainActivity.defaultValue;
            mainActivity.showInstallSnackbar();
            return;
        }
        if (status == 4) {
            UpdateManagerHolder updateManagerHolder = activity.appUpdateManager;
            if (updateManagerHolder != null) {
                // Locks are taken holder first, then registry; other code taking both should use
                // the same order to avoid deadlock.
                synchronized (updateManagerHolder) {
                    ListenerRegistry listenerRegistry = updateManagerHolder.listenerRegistry;
                    synchronized (listenerRegistry) {
                        listenerRegistry.logger.log("unregisterListener");
                        // Removing this instance ends further callbacks, so a later update needs a
                        // new listener registered.
                        listenerRegistry.listeners.remove(this);
                        listenerRegistry.refresh();
                    }
                }
            }
        }
    }
}
