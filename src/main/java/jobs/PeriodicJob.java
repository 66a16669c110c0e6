/*
 * Collects the distinct application ids from the event queue's keys, then asks for fresh settings
 * for each of them.
 */
package jobs;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The copied SDK logger's repeating jobs, picked by kind. 17 = the daily attribution recheck:
 * fetches the app settings again for every app id that has queued events.
 */
public final class PeriodicJob implements Runnable {
    public final int kind;

    public PeriodicJob(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // The set merges several token and app-id pairs that share an application id, so each
        // app's settings are queried once per run.
        Set<String> applicationIds = new HashSet<>();
        for (AccessTokenAppIdPair accessTokenAppId : AppEventQueue.getKeySet()) {
            applicationIds.add(accessTokenAppId.getApplicationId());
        }
        for (String applicationId : applicationIds) {
            // The true flag asks for a new query rather than relying on stored settings.
            FetchedAppSettingsManager.queryAppSettings(applicationId, true);
        }
    }
}
