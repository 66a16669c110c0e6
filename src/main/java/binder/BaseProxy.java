/*
 * The base for binder client proxies. A subclass gets a parcel that already holds the interface
 * token, writes its arguments, then calls transactAndReadException with a transaction code. It
 * then reads the reply and recycles it.
 */
package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a binder interface (the base of measurement.service.MeasurementServiceProxy):
 * writes the interface token, sends a transaction and reads the reply. A RemoteException comes
 * back as an IllegalStateException, since the interface methods declare none.
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public BaseProxy(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainAndWriteInterfaceToken() {
        Parcel data = Parcel.obtain();
        // The token lets the service side check that the parcel is meant for this interface.
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends the call and returns the reply, which the caller recycles. */
    public final Parcel transactAndReadException(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            // Any exception the remote side wrote into the reply is thrown again here.
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            // On failure the reply is recycled here, because the caller never gets it.
            reply.recycle();
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        } finally {
            // The request parcel is recycled on both success and failure, so callers must not
            // reuse it.
            data.recycle();
        }
    }

    public final void transactAndReadExceptionReturnVoid(Parcel data, int code) {
        // For calls with no return value, the reply is recycled right away.
        transactAndReadException(data, code).recycle();
    }
}
