/*
 * An immutable value that crosses the binder as an int followed by a string. A Parcel carries no
 * field names, so writeToParcel and CREATOR must read and write in the same order; any other order
 * would mix the fields up.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The request parcel sent to the ads service (an SDK-internal piece): a version number and the
 * payload of the request settings.
 */
public final class Kv implements Parcelable {
    public static final Parcelable.Creator<Kv> CREATOR = new Parcelable.Creator<Kv>() {
        @Override
        public Kv createFromParcel(Parcel source) {
            return new Kv(source.readInt(), source.readString());
        }

        @Override
        public Kv[] newArray(int size) {
            return new Kv[size];
        }
    };

    public final int version;
    public final String payload;

    public Kv(int version, String payload) {
        this.version = version;
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.version);
        dest.writeString(this.payload);
    }
}
