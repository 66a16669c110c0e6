/*
 * Stores an event's name, parameters and time, and parcels them in that order.
 */
package measurement.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An event the measurement service has stored: name, parameters and time. */
public final class EventRecord implements Parcelable {
    public final String name;
    public final Bundle params;
    public final long timestamp;

    public EventRecord(String name, Bundle params, long timestamp) {
        this.name = name;
        this.params = params;
        this.timestamp = timestamp;
    }

    EventRecord(Parcel in) {
        name = in.readString();
        // The Bundle is read with this class's loader so that parcelable values inside it can be
        // resolved when it is unpacked.
        params = in.readBundle(EventRecord.class.getClassLoader());
        // readLong matches writeLong; reading the field with any other type would misread the
        // value.
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeBundle(params);
        out.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EventRecord> CREATOR = new Creator<EventRecord>() {
        @Override
        public EventRecord createFromParcel(Parcel in) {
            return new EventRecord(in);
        }

        @Override
        public EventRecord[] newArray(int size) {
            return new EventRecord[size];
        }
    };
}
