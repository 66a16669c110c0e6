/*
 * Mutable Parcelable pairing a round count with a RecordType difficulty, with value equality over
 * both. writeToParcel writes rounds first and then the difficulty's constant name, so a reader
 * must take an int and then a string, in that order. The no-argument constructor gives 3 rounds at
 * NORMAL.
 */
package app.alarm.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRecord implements Parcelable {
    public static final Parcelable.Creator<ActivityRecord> CREATOR = new MultiParcelCreator(8);
    public int rounds;
    public RecordType difficulty;

    public ActivityRecord(int rounds, RecordType difficulty) {
        // Kotlin's intrinsic throws NullPointerException here, so difficulty is never null after
        // construction. rounds has no range check, so zero or negative counts are kept as given.
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        this.rounds = rounds;
        this.difficulty = difficulty;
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
        if (!(obj instanceof ActivityRecord)) {
            return false;
        }
        ActivityRecord activityRecord = (ActivityRecord) obj;
        return this.rounds == activityRecord.rounds && this.difficulty == activityRecord.difficulty;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so this hash can differ between processes even for
        // equal records.
        return this.difficulty.hashCode() + (Integer.hashCode(this.rounds) * 31);
    }

    @Override
    public final String toString() {
        return "MemoryParams(rounds=" + this.rounds + ", difficulty=" + this.difficulty + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.rounds);
        // The difficulty is stored by constant name rather than ordinal, so reordering RecordType
        // does not change what is written.
        parcel.writeString(this.difficulty.name());
    }

    public ActivityRecord() {
        this(3, RecordType.NORMAL);
    }
}
