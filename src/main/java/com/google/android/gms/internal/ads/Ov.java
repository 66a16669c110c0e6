/*
 * Calls go over the binder in two steps. j obtains a parcel and writes the descriptor first, so
 * the service can check which interface is meant. The caller then writes the arguments and passes
 * the parcel to h0 with a transaction code. h0 sends it one-way with no reply parcel, so it
 * returns without waiting and no result comes back.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder proxy of the ads service (an SDK-internal piece): j() starts a call parcel with the
 * interface token, h0 sends it as a one-way call with the given code.
 */
public class Ov implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public Ov(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel j() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** The parcel is recycled once it is sent, also when the call fails. */
    public final void h0(Parcel data, int code) throws RemoteException {
        try {
            this.remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
