/*
 * Thread that, when run, creates a client and passes it the string given at construction.
 */
package app.worker;

import com.google.android.gms.ads.internal.util.client.zzr;

public final class WorkerThread extends Thread {
    public final String value;

    public WorkerThread(String value) {
        this.value = value;
    }

    @Override
    public final void run() {
        zzr client = new zzr(null);
        client.zza(value);
    }
}
