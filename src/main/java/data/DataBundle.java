/*
 * Keeps the Bundle it is given by reference, so later changes to that bundle show through.
 */
package data;

import android.os.Bundle;

/**
 * A Bundle read by MultiParcelCreator (type 27) from safe-parcel field 2.
 */
public class DataBundle {
    public final Bundle bundle;

    public DataBundle(Bundle bundle) {
        this.bundle = bundle;
    }
}
