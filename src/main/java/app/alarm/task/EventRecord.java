/*
 * Parcelable pair of an equation count and a RecordType difficulty, with value equality. Parcels
 * carry the count as an int and then the difficulty's name as a string, in that order. The
 * no-argument constructor yields 5 equations at EASY.
 */
package app.alarm.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class EventRecord implements Parcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new MultiParcelCreator(7);
    public int equations;
    public RecordType difficulty;

    public EventRecord(int equations, RecordType difficulty) {
        // Throws NullPointerException on a null difficulty. equations is taken unchecked, so zero
        // or negative counts pass through.
        Intrinsics.checkNotNullParameter(difficulty, "difficulty");
        this.equations = equations;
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
        if (!(obj instanceof EventRecord)) {
            return false;
        }
        EventRecord eventRecord = (EventRecord) obj;
        return this.equations == eventRecord.equations && this.difficulty == eventRecord.difficulty;
    }

    @Override
    public final int hashCode() {
        // The enum part uses identity hashing, so hash values can vary across processes, though
        // they agree within one.
        return this.difficulty.hashCode() + (Integer.hashCode(this.equations) * 31);
    }

    @Override
    public final String toString() {
        return "MathParams(equations=" + this.equations + ", difficulty=" + this.difficulty + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        parcel.writeInt(this.equations);
        parcel.writeString(this.difficulty.name());
    }

    public EventRecord() {
        this(5, RecordType.EASY);
    }
}
