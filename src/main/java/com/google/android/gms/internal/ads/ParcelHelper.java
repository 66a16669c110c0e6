/*
 * Static helpers only; the private constructor prevents instances. A matching reader must read the
 * int first, and read fields only when it is 1.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the SDK's binder proxies. */
public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Writes a parcelable behind a presence flag: 1 and its fields, or 0 for null. */
    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
