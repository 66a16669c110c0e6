/*
 * Parcelable holding one required step count, compared and hashed by that int and written to a
 * parcel as a single int. The no-argument constructor asks for 50 steps.
 */
package app.alarm.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class LevelRecord implements Parcelable {
    public static final Parcelable.Creator<LevelRecord> CREATOR = new MultiParcelCreator(10);
    public int stepsRequired;

    public LevelRecord() {
        this(50);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LevelRecord)) {
            return false;
        }
        return this.stepsRequired == ((LevelRecord) obj).stepsRequired;
    }

    @Override
    public final int hashCode() {
        // The hash equals the count itself, so 50 hashes to 50. DismissMode.hashCode also uses the
        // count directly.
        return Integer.hashCode(this.stepsRequired);
    }

    @Override
    public final String toString() {
        return "StepCounterParams(stepsRequired=" + this.stepsRequired + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.stepsRequired);
    }

    public LevelRecord(int stepsRequired) {
        // No range check: zero or negative step counts are stored as given.
        this.stepsRequired = stepsRequired;
    }
}
