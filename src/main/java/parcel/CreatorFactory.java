/*
 * Both createFromParcel forms build a coordinator SavedState, and the one-argument form passes a
 * null class loader. newArray returns a typed array, as Parcelable requires.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import coordinator.SavedState;

/**
 * Creator of saved view states, picked by kind: 2 = coordinator.SavedState.
 */
public final class CreatorFactory implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return new SavedState(parcel, loader);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new SavedState(parcel, null);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SavedState[size];
    }
}
