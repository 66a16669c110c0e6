/*
 * A subclass starts a call with obtainData, writes its arguments, and then passes the parcel to
 * transactAndReadReply, which takes ownership of it. asBinder returns the remote binder, so the
 * proxy can itself be written into another parcel.
 */
package proxy;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the app's binder proxies: starts each request with the interface token, sends it as the
 * given call and hands back the reply.
 */
public class BinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A new request parcel that begins with the interface token. */
    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * Sends the request and returns the reply, which the caller recycles; an exception that the
     * remote side wrote into the reply is thrown here. The request is recycled either way.
     */
    public final Parcel transactAndReadReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes a two-way call that blocks until the reply arrives.
            this.remote.transact(code, data, reply, 0);
            // Throws here when the remote side wrote an exception header, so a failed call never
            // comes back as a reply.
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // Runs on both paths, so callers must not use data after this call.
            data.recycle();
        }
        return reply;
    }
}
