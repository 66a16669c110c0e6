/*
 * Client-side Binder proxy whose two calls write two object wrappers, a window name and an integer
 * option into a parcel. Each call sends the parcel under transaction code 2 or 3 and unwraps the
 * reply into an IObjectWrapper.
 */
package app.utils;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.ParcelWriting;

import proxy.BinderProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

import remotereading.RemoteObjects;

public final class AltViewCreatorProxy extends BinderProxy {

	public AltViewCreatorProxy(IBinder iBinder, String descriptor, int code) {
		super(iBinder, descriptor, code);
	}

	/**
	 * Sent as transaction code 2. The four writes follow the order in which the remote side reads
	 * them, so reordering or dropping one would misalign every field after it.
	 */
	public final IObjectWrapper createViewWithExtras(IObjectWrapper windowManagerContainer, String windowName, int directPassOptions, IObjectWrapper iDynamiteLoaderV2)
		throws RemoteException
	{
		Parcel parcel0 = obtainData();
		ParcelWriting.writeInterface(parcel0, windowManagerContainer);
		parcel0.writeString(windowName);
		parcel0.writeInt(directPassOptions);
		ParcelWriting.writeInterface(parcel0, iDynamiteLoaderV2);
		Parcel parcel1 = transactAndReadReply(parcel0, 2);
		return RemoteObjects.readFromReply(parcel1);
	}

	/**
	 * Builds the same parcel layout as createViewWithExtras, but sends it as code 3, which selects
	 * a different remote method.
	 */
	public final IObjectWrapper createViewWithExtrasAlt(IObjectWrapper contextWrapper, String windowName, int directPassOptions, IObjectWrapper iDynamiteLoaderV2)
		throws RemoteException
	{
		Parcel parcel0 = obtainData();
		ParcelWriting.writeInterface(parcel0, contextWrapper);
		parcel0.writeString(windowName);
		parcel0.writeInt(directPassOptions);
		ParcelWriting.writeInterface(parcel0, iDynamiteLoaderV2);
		Parcel parcel1 = transactAndReadReply(parcel0, 3);
		return RemoteObjects.readFromReply(parcel1);
	}

}
