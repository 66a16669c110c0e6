/*
 * Immutable: every field is final and set once by the constructor, so all values, including the
 * two flags, must be known before it is built.
 */
package service;

import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;

/**
 * An account response read by MultiParcelCreator (type 22): version, binder, connection result
 * and two flags.
 */
public class BinderRequest {
    public final int version;
    public final IBinder binder;
    /**
     * Stored as given; the constructor checks neither this nor the binder for null.
     */
    public final ConnectionResult connectionResult;
    public final boolean firstEnabled;
    public final boolean secondEnabled;

    public BinderRequest(int version, IBinder binder, ConnectionResult connectionResult, boolean firstEnabled, boolean secondEnabled) {
        this.version = version;
        this.binder = binder;
        this.connectionResult = connectionResult;
        this.firstEnabled = firstEnabled;
        this.secondEnabled = secondEnabled;
    }
}
