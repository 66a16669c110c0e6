/*
 * A static helper with no instances.
 */
package parcels;

import android.os.IInterface;
import android.os.Parcel;

/** Writing of interface arguments into a binder request. */
public final class ParcelWriting {
    private ParcelWriting() {
    }

    /** Writes the interface's binder, or null for a null interface. */
    public static void writeInterface(Parcel parcel, IInterface value) {
        // The binder is written as a strong reference. A null interface writes a null binder,
        // which the reading side reads back as null.
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
