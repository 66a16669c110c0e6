/*
 * Wraps a lookup result so it can cross a Binder boundary. Whatever type the record is, only its
 * String.valueOf form is sent, so the receiving side always gets a String or null.
 */
package measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The answer to an app-instance lookup (IMeasurementService.getAppInstanceInfo, QueryCallable kind
 * 3): the stored record, parcelled as its text form.
 */
public final class AppInstanceInfo implements Parcelable {
    public final Object record;

    public AppInstanceInfo(Object record) {
        this.record = record;
    }

    AppInstanceInfo(Parcel in) {
        // After unparcelling, record holds a String even if the sender held some other type.
        record = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null record stays null instead of becoming the text "null".
        out.writeString(record == null ? null : String.valueOf(record));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppInstanceInfo> CREATOR = new Creator<AppInstanceInfo>() {
        @Override
        public AppInstanceInfo createFromParcel(Parcel in) {
            return new AppInstanceInfo(in);
        }

        @Override
        public AppInstanceInfo[] newArray(int size) {
            return new AppInstanceInfo[size];
        }
    };
}
