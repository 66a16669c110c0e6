/*
 * Two strings, written and read in the same order; Parcelable lets the pair pass between
 * processes.
 */
package measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The app instance a measurement request is about: its id and its consent string. Parcelled to the
 * measurement service with every IMeasurementService call.
 */
public final class AppMetadata implements Parcelable {
    public final String appInstanceId;
    public final String timestamp;

    public AppMetadata(String appInstanceId, String timestamp) {
        this.appInstanceId = appInstanceId;
        this.timestamp = timestamp;
    }

    /**
     * The read order must match writeToParcel exactly, id first and then the second string;
     * swapping either side would cross the two values.
     */
    AppMetadata(Parcel in) {
        appInstanceId = in.readString();
        timestamp = in.readString();
    }

    /**
     * Returns the same value as the public field.
     */
    public String getAppInstanceId() {
        return this.appInstanceId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(appInstanceId);
        out.writeString(timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppMetadata> CREATOR = new Creator<AppMetadata>() {
        @Override
        public AppMetadata createFromParcel(Parcel in) {
            return new AppMetadata(in);
        }

        @Override
        public AppMetadata[] newArray(int size) {
            return new AppMetadata[size];
        }
    };
}
