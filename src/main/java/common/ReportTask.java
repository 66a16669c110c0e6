/*
 * A Runnable that writes one info line tagged InstallReporter with the app id when it runs; kind
 * is stored but run never reads it.
 */
package common;

import android.util.Log;

/**
 * The install report task of the copied Facebook SDK code (kind 0). There is no Facebook app set up
 * for this app, so the report only goes to the log.
 */
public final class ReportTask implements Runnable {
    public final String appId;
    public final int kind;

    public ReportTask(String appId, int kind) {
        this.appId = appId;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("InstallReporter", "install report for app " + appId);
    }
}
