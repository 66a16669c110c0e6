/*
 * Connection callbacks for a Play services client: once the client connects, the helper sends one
 * request built from its config to the client's service, then disconnects. onConnected and
 * disconnect2 both hold lock. connectionRequested is set before sending and never cleared, which
 * keeps the request to at most one per helper. A second constructor instead stores database-open
 * arguments in the same fields.
 */
package app.db;

import com.google.android.gms.common.internal.BaseGmsClient.BaseConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener;

import com.google.android.gms.common.ConnectionResult;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.internal.ads.Gv;
import com.google.android.gms.internal.ads.ParcelHelper;
import com.google.android.gms.internal.ads.Kv;
import com.google.android.gms.internal.ads.Lv;
import com.google.android.gms.internal.ads.Ov;

public final class AdsConnectionHelper implements BaseConnectionCallbacks, BaseOnConnectionFailedListener {
    public final Object client;
    public final Object config;
    public final Object lock;
    public boolean connected;
    public boolean connectionRequested;

    @Override public void onConnectionSuspended(int cause) {}
    @Override public void onConnectionFailed(ConnectionResult error) {}

    public void disconnect2() {
        synchronized (lock) {
            if (((Lv) client).isConnected() || ((Lv) client).isConnecting()) {
                ((Lv) client).disconnect();
            }
            // Runs under lock after any disconnect, flushing this thread's pending Binder commands
            // to the kernel.
            Binder.flushPendingCommands();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        synchronized (lock) {
            // The flag is set before the send, so a send that throws still counts as done.
            if (!connectionRequested) {
                connectionRequested = true;
                try {
                    Ov service = (Ov) ((Lv) client).getService();
                    Kv request = new Kv(1, ((Gv) config).d());

                    Parcel data = service.j();
                    ParcelHelper.writeTypedObject(data, request);
                    service.h0(data, 2);
                } catch (Exception e) {
                    // swallow
                } finally {
                    // Called while lock is already held; Java monitors are reentrant, so the
                    // nested synchronized block does not block.
                    disconnect2();
                }
            }
        }
    }

    public AdsConnectionHelper(Context ctx, Looper looper, Gv cfg) {
        this.lock = new Object();
        this.connected = false;
        this.connectionRequested = false;

        // The helper is passed as both connection and failure listener; client and config are held
        // untyped and cast back on use.
        Lv lv = new Lv(12800000, this, this, ctx, looper);
        this.config = cfg;
        this.client = lv;
    }

    public AdsConnectionHelper(Context context, String source, Callback callback,
                               boolean isEncryptionReplaced, boolean useAuthentication) {
        this.client = context;
        this.config = source;
        this.lock = callback;
        connected = isEncryptionReplaced;
        connectionRequested = useAuthentication;
    }
}
