/*
 * Four fields are parcelled in declaration order: name, params, origin, timestamp. The reading
 * constructor follows the same order, and MeasurementEngine.logEvent creates these records.
 */
package measurement.service;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** An event as it is sent to the measurement service: name, parameters, origin and time. */
public final class RawEvent implements Parcelable {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public RawEvent(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    RawEvent(Parcel in) {
        name = in.readString();
        // readBundle with this class's loader lets parcelable values inside params be resolved.
        params = in.readBundle(RawEvent.class.getClassLoader());
        origin = in.readString();
        timestamp = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        // A null params bundle is written as null and reads back as null.
        out.writeBundle(params);
        out.writeString(origin);
        out.writeLong(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RawEvent> CREATOR = new Creator<RawEvent>() {
        @Override
        public RawEvent createFromParcel(Parcel in) {
            return new RawEvent(in);
        }

        @Override
        public RawEvent[] newArray(int size) {
            return new RawEvent[size];
        }
    };
}
