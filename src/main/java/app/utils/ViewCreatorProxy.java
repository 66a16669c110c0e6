/*
 * Client-side Binder proxy whose three calls each write an object wrapper, a window name and an
 * integer option to a parcel. One call also writes a second wrapper. Each sends the parcel under a
 * fixed transaction code and unwraps the reply into an IObjectWrapper.
 */
package app.utils;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcels.ParcelWriting;

import proxy.BinderProxy;

import com.google.android.gms.dynamic.IObjectWrapper;

import remotereading.RemoteObjects;

public final class ViewCreatorProxy extends BinderProxy {

	public ViewCreatorProxy(IBinder iBinder, String descriptor, int code) {
		super(iBinder, descriptor, code);
	}

	/**
	 * Sent as transaction code 2 with three arguments; the write order is the wire format the
	 * remote side reads.
	 */
	public final IObjectWrapper createView(IObjectWrapper contextWrapper, String windowName, int directPassOptions) throws RemoteException
	{
		Parcel parcel0 = obtainData();
		ParcelWriting.writeInterface(parcel0, contextWrapper);
		parcel0.writeString(windowName);
		parcel0.writeInt(directPassOptions);
		Parcel parcel1 = transactAndReadReply(parcel0, 2);
		return RemoteObjects.readFromReply(parcel1);
	}

	/**
	 * Takes the same first three arguments as createView plus a trailing wrapper, and is sent as
	 * code 8.
	 */
	public final IObjectWrapper createViewWithTarget(IObjectWrapper contextWrapper, String windowName, int directPassOptions, IObjectWrapper tvCreator)
		throws RemoteException
	{
		Parcel parcel = obtainData();
		ParcelWriting.writeInterface(parcel, contextWrapper);
		parcel.writeString(windowName);
		parcel.writeInt(directPassOptions);
		ParcelWriting.writeInterface(parcel, tvCreator);
		Parcel parcel1 = transactAndReadReply(parcel, 8);
		return RemoteObjects.readFromReply(parcel1);
	}

	/**
	 * Writes an identical parcel to createView; only the code, 4, selects a different remote
	 * method.
	 */
	public final IObjectWrapper createSurface(IObjectWrapper contextWrapper, String windowName, int directPassOptions) throws RemoteException
	{
		Parcel parcel0 = obtainData();
		ParcelWriting.writeInterface(parcel0, contextWrapper);
		parcel0.writeString(windowName);
		parcel0.writeInt(directPassOptions);
		Parcel parcel1 = transactAndReadReply(parcel0, 4);
		return RemoteObjects.readFromReply(parcel1);
	}

}
