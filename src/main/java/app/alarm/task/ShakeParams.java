/*
 * Parcelable holding one required shake count, compared and hashed by that int and written as a
 * single int. The no-argument constructor asks for 10 shakes.
 */
package app.alarm.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ShakeParams implements Parcelable {
    public static final Parcelable.Creator<ShakeParams> CREATOR = new MultiParcelCreator(9);
    public int shakesRequired;

    public ShakeParams() {
        this(10);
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
        if (!(obj instanceof ShakeParams)) {
            return false;
        }
        return this.shakesRequired == ((ShakeParams) obj).shakesRequired;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, so 10 hashes to 10, matching how DismissMode.hashCode uses
        // it.
        return Integer.hashCode(this.shakesRequired);
    }

    @Override
    public final String toString() {
        return "ShakeParams(shakesRequired=" + this.shakesRequired + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.shakesRequired);
    }

    public ShakeParams(int shakesRequired) {
        // Any int is kept, including zero or negative counts.
        this.shakesRequired = shakesRequired;
    }
}
