/*
 * CLASS_LOADER is this class's loader, captured once at class load.
 */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the measurement service proxy: a nullable Parcelable is written as a 0/1 flag and its contents. */
public final class ParcelHelper {
    public static final ClassLoader CLASS_LOADER = ParcelHelper.class.getClassLoader();

    public static void writeTypedObject(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable readTypedObject(Parcel parcel, Parcelable.Creator creator) {
        // Mirrors writeTypedObject: it reads the flag first and lets the creator read the fields
        // only when the flag is not 0. A null that was written becomes a single 0 and reads back
        // as null.
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
