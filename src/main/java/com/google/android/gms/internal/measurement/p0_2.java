package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

/** Registers a listener wrapper with the measurement service once it is connected. */
public final class p0_2 implements Runnable {
    public final h0_2 measurement;
    public final f0_2 wrapper;

    public p0_2(h0_2 measurement, f0_2 wrapper) {
        this.measurement = measurement;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (measurement.i != null) {
            try {
                measurement.i.registerOnMeasurementEventListener(wrapper);
            } catch (RemoteException ignored) {
                // The service went away; the listener stays in measurement.e.
            }
        }
    }
}
