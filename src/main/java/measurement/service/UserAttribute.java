/*
 * Three strings and a long, written and read in one fixed order; any new field must be added at
 * the same place on both sides.
 */
package measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

/** A user property: name, value, origin and when it was set. */
public final class UserAttribute implements Parcelable {
    public final String name;
    public final String value;
    public final String origin;
    public final long timestamp;

    public UserAttribute(String name, String value, String origin, long timestamp) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    UserAttribute(Parcel in) {
        name = in.readString();
        value = in.readString();
        origin = in.readString();
        // readLong matches writeLong; the timestamp keeps whatever unit the caller used, with no
        // conversion.
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(value);
        out.writeString(origin);
        out.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds CREATOR by name on this class when rebuilding it, so the field must stay public
     * and static.
     */
    public static final Creator<UserAttribute> CREATOR = new Creator<UserAttribute>() {
        @Override
        public UserAttribute createFromParcel(Parcel in) {
            return new UserAttribute(in);
        }

        @Override
        public UserAttribute[] newArray(int size) {
            return new UserAttribute[size];
        }
    };
}
