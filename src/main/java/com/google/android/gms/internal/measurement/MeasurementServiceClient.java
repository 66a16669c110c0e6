/*
 * Defers work until the service is set. runWhenConnected runs the work at once when service is
 * non-null; otherwise it queues the work in pending under that list's own lock.
 * RegisterListenerRunnable is such work. eventListeners and service have no locking of their own.
 */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import java.util.ArrayList;

/**
 * The app's side of the measurement service: the registered event listeners (pairs of listener
 * and wrapper), the connected service (null until connected), and the work waiting for it.
 */
public final class MeasurementServiceClient {
    /** Listener registration of the measurement service. */
    public interface EventService {
        void registerOnMeasurementEventListener(EventListenerWrapper wrapper) throws RemoteException;
    }

    public final ArrayList<Pair<Object, EventListenerWrapper>> eventListeners = new ArrayList<>();
    public EventService service;
    public final ArrayList<Runnable> pending = new ArrayList<>();

    /** Runs the work now when the service is connected, else once it connects. */
    public void runWhenConnected(Runnable work) {
        if (service != null) {
            work.run();
        } else {
            // Additions lock the pending list itself, so code that reads or drains it has to lock
            // the same object.
            synchronized (pending) {
                pending.add(work);
            }
        }
    }
}
