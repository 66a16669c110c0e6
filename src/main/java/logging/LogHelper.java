/*
 * Receives the referrer URL once InstallReferrerUtil resolves it and passes it on unchanged,
 * whatever kind was given.
 */
package logging;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.InstallReferrerUtil;

/**
 * The copied SDK logger's callbacks, picked by kind. 19 = hears the install referrer and stores it
 * as the app events' install referrer.
 */
public final class LogHelper implements InstallReferrerUtil.Callback {
    public final int kind;

    public LogHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceiveReferrerUrl(String referrerUrl) {
        // No null check: the value the utility passes is handed on as it is.
        AppEventsLogger.setInstallReferrer(referrerUrl);
    }
}
