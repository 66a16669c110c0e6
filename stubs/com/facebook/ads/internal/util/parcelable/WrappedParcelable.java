package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Audience Network SDK's WrappedParcelable (the served
 * com.facebook.android:audience-network-sdk 5.8.0 has no such class): it keeps the wrapped parcel's bytes, read by its constructor.
 */
public class WrappedParcelable implements Parcelable {
    public final byte[] bytes;

    public WrappedParcelable(Parcel parcel) {
        this.bytes = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(this.bytes);
    }
}
