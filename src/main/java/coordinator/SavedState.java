/*
 * Saved view state that holds behavior states in a SparseArray keyed by int. It is written as a
 * count, then an int array of keys, then a Parcelable array of states, and the parcel constructor
 * reads these back in the same order. A null map is written with a count of 0, and reading that
 * back gives an empty map.
 */
package coordinator;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import androidx.customview.view.AbsSavedState;

import parcel.CreatorFactory;

public final class SavedState extends AbsSavedState {
    public SparseArray behaviorStates;

    public static final Parcelable.Creator<SavedState> CREATOR = new CreatorFactory(2);


    public SavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        int count = parcel.readInt();
        // The key array is sized from the count read first, because readIntArray fills an array
        // that already has the right length.
        int[] keys = new int[count];
        parcel.readIntArray(keys);
        Parcelable[] states = parcel.readParcelableArray(loader);
        this.behaviorStates = new SparseArray(count);
        int i = 0;
        while(i < count){
            // Keys come back in the ascending order that keyAt wrote them in, which lets append
            // add each entry at the end.
            this.behaviorStates.append(keys[i], states[i]);
            ++i;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        int size = (this.behaviorStates == null ? 0 : this.behaviorStates.size());
        parcel.writeInt(size);
        int[] keys = new int[size];
        Parcelable[] states = new Parcelable[size];
        int i = 0;
        while(i < size){
            // Keys and values are taken by the same index, so each state stays paired with its
            // key.
            keys[i] = this.behaviorStates.keyAt(i);
            states[i] = ((Parcelable)this.behaviorStates.valueAt(i));
            ++i;
        }

        parcel.writeIntArray(keys);
        parcel.writeParcelableArray(states, flags);
    }

    public SavedState(Parcelable superState) {
        // States built from a super state start with behaviorStates null; they are written as a
        // count of 0 unless the field is set first.
        super(superState);
    }

}
