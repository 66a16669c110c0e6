/*
 * Client-side stub that turns each IMeasurementService call into a Binder transaction on the given
 * IBinder. Every method obtains a parcel holding the interface token, writes its arguments in a
 * fixed order, and sends it under a method-specific transaction code. Void calls use
 * transactAndReadExceptionReturnVoid; calls with results get a reply parcel, read it, then recycle
 * it. The remote side must read arguments in the same order and with the same codes, so both ends
 * change together.
 */
package measurement.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy
  extends binder.BaseProxy
  implements IMeasurementService
{
  public MeasurementServiceProxy(IBinder binder)
  {
    // The descriptor string must match the one the service side expects, since it identifies the
    // interface on both ends of the transaction.
    super(binder, "com.google.android.gms.measurement.internal.IMeasurementService", 2);
  }

  @Override
  public final void addConditionalProperty(ConditionalUserProperty conditionalProperty, AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    // The property is written before the AppMetadata; the service reads them back in this order,
    // so swapping the two lines would misparse the call.
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, conditionalProperty);
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    // Transaction code 12 selects the remote method; each method in this class uses its own code,
    // and reusing one would route the call to the wrong handler.
    transactAndReadExceptionReturnVoid(data, 12);
  }

  @Override
  public final void beginSession(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 6);
  }

  @Override
  public final void clearSessionData(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 26);
  }

  @Override
  public final void endSession(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 18);
  }

  @Override
  public final List getConditionalUserProperties(String appId, String origin, String propertyName)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    // the app id is not sent; the service always receives null here
    data.writeString(null);
    data.writeString(origin);
    data.writeString(propertyName);
    Parcel reply = transactAndReadException(data, 17);
    // createTypedArrayList builds fresh objects from the reply through
    // ConditionalUserProperty.CREATOR, so the list stays valid after the reply is recycled on the
    // next line.
    ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final List getConditionalProperties(String origin, String propertyName, AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(origin);
    data.writeString(propertyName);
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    Parcel reply = transactAndReadException(data, 16);
    ArrayList result = reply.createTypedArrayList(ConditionalUserProperty.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final String getAppInstanceId(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    Parcel reply = transactAndReadException(data, 11);
    // Parcel.readString returns null when the service wrote a null string, so callers must allow a
    // missing id.
    String str = reply.readString();
    reply.recycle();
    return str;
  }

  @Override
  public final AppInstanceInfo getAppInstanceInfo(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    Parcel reply = transactAndReadException(data, 21);
    AppInstanceInfo appInstanceInfo = (AppInstanceInfo)com.google.android.gms.internal.measurement.ParcelHelper.readTypedObject(reply, AppInstanceInfo.CREATOR);
    reply.recycle();
    return appInstanceInfo;
  }

  @Override
  public final byte[] getPackedBytes(RawEvent event, String appId)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, event);
    data.writeString(appId);
    Parcel reply = transactAndReadException(data, 9);
    // createByteArray returns null if the service wrote a null array, otherwise a new array sized
    // to the written length.
    byte[] bytes = reply.createByteArray();
    reply.recycle();
    return bytes;
  }

  @Override
  public final List getUserProperties(String appId, String origin, String propertyName, boolean includeInternal)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    // the app id is not sent; the service always receives null here
    data.writeString(null);
    data.writeString(origin);
    data.writeString(propertyName);
    ClassLoader classLoader = com.google.android.gms.internal.measurement.ParcelHelper.CLASS_LOADER;
    // The flag is sent as an int, 1 for true and 0 for false, which the service must decode the
    // same way.
    data.writeInt(includeInternal ? 1 : 0);
    Parcel reply = transactAndReadException(data, 15);
    ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final List getUserPropertiesFiltered(String origin, String propertyName, boolean includeInternal, AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    data.writeString(origin);
    data.writeString(propertyName);
    ClassLoader classLoader = com.google.android.gms.internal.measurement.ParcelHelper.CLASS_LOADER;
    // Here the flag precedes the AppMetadata, whereas getUserProperties sends it last after a null
    // app id; each order must match its own transaction code, 14 or 15.
    data.writeInt(includeInternal ? 1 : 0);
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    Parcel reply = transactAndReadException(data, 14);
    ArrayList result = reply.createTypedArrayList(UserAttribute.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void logEvent(RawEvent event, AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, event);
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 1);
  }

  @Override
  public final List getEvents(Bundle bundle, AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    // Unlike setDefaultEventParameters, this call writes the AppMetadata before the Bundle; the
    // order belongs to transaction 24 and must not be aligned with the other method.
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, bundle);
    Parcel reply = transactAndReadException(data, 24);
    // The reply holds EventRecord objects, not the RawEvent type used for logging.
    ArrayList result = reply.createTypedArrayList(EventRecord.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void setUserPropertyInternal(long time, String name, String value, String appId)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    // The time goes first as a long, then name, value and app id; unlike getUserProperties, the
    // app id here is actually sent.
    data.writeLong(time);
    data.writeString(name);
    data.writeString(value);
    data.writeString(appId);
    transactAndReadExceptionReturnVoid(data, 10);
  }

  @Override
  public final void resetData(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 27);
  }

  @Override
  public final void resetDatabase(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 25);
  }

  @Override
  public final void resetMeasurementState(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    // resetData, resetDatabase and resetMeasurementState send only the AppMetadata and differ
    // solely in transaction code 27, 25 or 20, so the code alone decides which reset runs.
    transactAndReadExceptionReturnVoid(data, 20);
  }

  @Override
  public final void setDefaultEventParameters(Bundle bundle, AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, bundle);
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 19);
  }

  @Override
  public final void setUserProperty(UserAttribute userProperty, AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, userProperty);
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    // The user property precedes the AppMetadata, matching the order used by
    // addConditionalProperty and logEvent.
    transactAndReadExceptionReturnVoid(data, 2);
  }

  @Override
  public final void unregisterApp(AppMetadata appMetadata)
  {
    Parcel data = obtainAndWriteInterfaceToken();
    com.google.android.gms.internal.measurement.ParcelHelper.writeTypedObject(data, appMetadata);
    transactAndReadExceptionReturnVoid(data, 4);
  }
}
