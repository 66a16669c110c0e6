/*
 * Parcelable wrapper for a single word count. It is compared and hashed by that value alone and
 * written to a parcel as one int.
 */
package app.alarm.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class CodeRecord implements Parcelable {
    public static final Parcelable.Creator<CodeRecord> CREATOR = new MultiParcelCreator(11);
    public int wordCount;

    /**
     * There is no default constructor and no range check, so any int, including zero or negative,
     * is stored as given.
     */
    public CodeRecord(int wordCount) {
        this.wordCount = wordCount;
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
        if (!(obj instanceof CodeRecord)) {
            return false;
        }
        return this.wordCount == ((CodeRecord) obj).wordCount;
    }

    @Override
    public final int hashCode() {
        // Returns the word count itself, so 12 hashes to 12. DismissMode.hashCode relies on this
        // same value.
        return Integer.hashCode(this.wordCount);
    }

    @Override
    public final String toString() {
        return "TypingParams(wordCount=" + this.wordCount + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.wordCount);
    }
}
