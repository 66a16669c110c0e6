package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;

/**
 * The app's side of the measurement service: the registered event listeners (pairs of listener
 * and wrapper), the connected service (i; null until connected), and the work waiting for it.
 */
public final class h0_2 {
    /** Listener registration of the measurement service. */
    public interface EventService {
        void registerOnMeasurementEventListener(f0_2 wrapper) throws RemoteException;
    }

    public final ArrayList<Pair<Object, f0_2>> e = new ArrayList<>();
    public EventService i;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    /** Runs the work now when the service is connected, else once it connects. */
    public void f(Runnable work) {
        if (i != null) {
            work.run();
        } else {
            synchronized (pending) {
                pending.add(work);
            }
        }
    }
}
