/*
 * Five fields are parcelled as four strings followed by an int. A Parcel carries no field names,
 * so the matching read and write order is what makes unparcelling work.
 */
package measurement.service;

import android.os.Parcel;
import android.os.Parcelable;

/** A user property that is set once its trigger event is logged. */
public final class ConditionalUserProperty implements Parcelable {
    public final String origin;
    public final String name;
    public final String value;
    public final String triggerEventName;
    public final boolean active;

    public ConditionalUserProperty(String origin, String name, String value, String triggerEventName, boolean active) {
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.triggerEventName = triggerEventName;
        this.active = active;
    }

    /**
     * Must read in the same order as the write: origin, name, value, triggerEventName, active.
     */
    ConditionalUserProperty(Parcel in) {
        origin = in.readString();
        name = in.readString();
        value = in.readString();
        triggerEventName = in.readString();
        // Booleans are parcelled as an int: writeToParcel writes 1 or 0, and any nonzero value
        // reads back as true.
        active = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(origin);
        out.writeString(name);
        out.writeString(value);
        out.writeString(triggerEventName);
        out.writeInt(active ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Parcel looks up to rebuild the object; newArray only allocates
     * an array of the given size.
     */
    public static final Creator<ConditionalUserProperty> CREATOR = new Creator<ConditionalUserProperty>() {
        @Override
        public ConditionalUserProperty createFromParcel(Parcel in) {
            return new ConditionalUserProperty(in);
        }

        @Override
        public ConditionalUserProperty[] newArray(int size) {
            return new ConditionalUserProperty[size];
        }
    };
}
