/*
 * Turns the strong binder in a binder reply into an object wrapper.
 */
package remotereading;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/** Reading of a remote object from a binder reply. */
public final class RemoteObjects {
    private RemoteObjects() {
    }

    /** Reads the object wrapper that the reply holds, then recycles the reply. */
    public static IObjectWrapper readFromReply(Parcel reply) {
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled here, so the caller must not read it or recycle it again
        // afterwards.
        reply.recycle();
        return result;
    }
}
