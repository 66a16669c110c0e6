/*
 * Saved slider state holding range bounds, current values, step size and focus, written into a
 * Parcel after the superclass state.
 */
package ui.slider;

import app.parcel.MultiParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import java.util.ArrayList;

public final class FloatTrack extends View.BaseSavedState {
    public static final Parcelable.Creator<FloatTrack> CREATOR = new MultiParcelCreator(18);
    public boolean hasFocus;
    public float stepSize;
    public float valueFrom;
    public float valueTo;
    public ArrayList values;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field order here is the wire format: valueFrom, valueTo, values, stepSize, then focus as
        // a one-element boolean array; any reader must consume them in that order.
        super.writeToParcel(parcel, flags);
        parcel.writeFloat(this.valueFrom);
        parcel.writeFloat(this.valueTo);
        parcel.writeList(this.values);
        parcel.writeFloat(this.stepSize);
        parcel.writeBooleanArray(new boolean[]{this.hasFocus});
    }

    public FloatTrack(Parcel parcel) {
        super(parcel);
    }

    public FloatTrack(Parcelable parcelable) {
        super(parcelable);
    }
}
