/*
 * Groups five optional parameter records, any of which may be null, and gives them value equality
 * and parceling. For each field in a fixed order (memory, typing, math, shake, step counter),
 * writeToParcel emits a presence int of 0 or 1. When the flag is 1, the record's own fields
 * follow. A reader must test each flag before reading a payload and must keep the same order. The
 * six-argument constructor lets a caller leave fields out by bitmask.
 */
package app.alarm.task;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.MultiParcelCreator;

import kotlin.jvm.internal.Intrinsics;

public final class DismissMode implements Parcelable {
    public static final Parcelable.Creator<DismissMode> CREATOR = new MultiParcelCreator(6);
    public ActivityRecord memoryParams;
    public CodeRecord typeParams;
    public EventRecord mathParams;
    public ShakeParams shakeParams;
    public LevelRecord stepCounterParams;

    public DismissMode(ActivityRecord activityRecord, CodeRecord codeRecord, EventRecord eventRecord, ShakeParams shakeParams, LevelRecord levelRecord) {
        this.memoryParams = activityRecord;
        this.typeParams = codeRecord;
        this.mathParams = eventRecord;
        this.shakeParams = shakeParams;
        this.stepCounterParams = levelRecord;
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
        if (!(obj instanceof DismissMode)) {
            return false;
        }
        DismissMode dismissMode = (DismissMode) obj;
        // Intrinsics.areEqual treats two nulls as equal, so two instances with the same fields
        // absent compare equal.
        return Intrinsics.areEqual(this.memoryParams, dismissMode.memoryParams) && Intrinsics.areEqual(this.typeParams, dismissMode.typeParams) && Intrinsics.areEqual(this.mathParams, dismissMode.mathParams) && Intrinsics.areEqual(this.shakeParams, dismissMode.shakeParams) && Intrinsics.areEqual(this.stepCounterParams, dismissMode.stepCounterParams);
    }

    @Override
    public final int hashCode() {
        ActivityRecord activityRecord = this.memoryParams;
        // Absent fields contribute 0, and each step multiplies by 31. For example, with only
        // shakeParams set to 10 shakes, afterMath is 0, afterShake is (0 + 10) * 31 = 310, and the
        // result is 310.
        int afterMemory = (activityRecord == null ? 0 : activityRecord.hashCode()) * 31;
        CodeRecord codeRecord = this.typeParams;
        // The word count is used directly, which equals CodeRecord.hashCode, so the hash stays
        // consistent with equals. The shake and step counts below work the same way.
        int afterTyping = (afterMemory + (codeRecord == null ? 0 : Integer.hashCode(codeRecord.wordCount))) * 31;
        EventRecord eventRecord = this.mathParams;
        int afterMath = (afterTyping + (eventRecord == null ? 0 : eventRecord.hashCode())) * 31;
        ShakeParams shakeParams = this.shakeParams;
        int afterShake = (afterMath + (shakeParams == null ? 0 : Integer.hashCode(shakeParams.shakesRequired))) * 31;
        LevelRecord levelRecord = this.stepCounterParams;
        return afterShake + (levelRecord != null ? Integer.hashCode(levelRecord.stepsRequired) : 0);
    }

    @Override
    public final String toString() {
        return "MissionParameters(memoryParams=" + this.memoryParams + ", typeParams=" + this.typeParams + ", mathParams=" + this.mathParams + ", shakeParams=" + this.shakeParams + ", stepCounterParams=" + this.stepCounterParams + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "dest");
        ActivityRecord activityRecord = this.memoryParams;
        // The 0/1 flag must come before the payload. Without it, a reader could not tell a null
        // field from the next record's first int.
        if (activityRecord == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            activityRecord.writeToParcel(parcel, flags);
        }
        CodeRecord codeRecord = this.typeParams;
        if (codeRecord == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            codeRecord.writeToParcel(parcel, flags);
        }
        EventRecord eventRecord = this.mathParams;
        if (eventRecord == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            eventRecord.writeToParcel(parcel, flags);
        }
        ShakeParams shakeParams = this.shakeParams;
        if (shakeParams == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            shakeParams.writeToParcel(parcel, flags);
        }
        LevelRecord levelRecord = this.stepCounterParams;
        if (levelRecord == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            levelRecord.writeToParcel(parcel, flags);
        }
    }

    // Each set bit in defaults replaces the matching argument with null.
    public DismissMode(ActivityRecord activityRecord, CodeRecord codeRecord, EventRecord eventRecord, ShakeParams shakeParams, LevelRecord levelRecord, int defaults) {
        // Bits 1, 2, 4, 8 and 16 map in order to memory, typing, math, shake and step counter. For
        // example, defaults 5 nulls memory and math and keeps the other three arguments.
        this((defaults & 1) != 0 ? null : activityRecord, (defaults & 2) != 0 ? null : codeRecord, (defaults & 4) != 0 ? null : eventRecord, (defaults & 8) != 0 ? null : shakeParams, (defaults & 16) != 0 ? null : levelRecord);
    }
}
