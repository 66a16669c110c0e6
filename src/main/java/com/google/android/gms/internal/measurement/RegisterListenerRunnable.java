/*
 * A work item for MeasurementServiceClient.runWhenConnected. run reads measurement.service when it
 * executes, not when it is created, and does nothing while the service is still null.
 */
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

/** Registers a listener wrapper with the measurement service once it is connected. */
public final class RegisterListenerRunnable implements Runnable {
    public final MeasurementServiceClient measurement;
    public final EventListenerWrapper wrapper;

    public RegisterListenerRunnable(MeasurementServiceClient measurement, EventListenerWrapper wrapper) {
        this.measurement = measurement;
        this.wrapper = wrapper;
    }

    @Override
    public void run() {
        if (measurement.service != null) {
            try {
                // A RemoteException is swallowed here, so run never passes it on to whoever runs
                // it.
                measurement.service.registerOnMeasurementEventListener(wrapper);
            } catch (RemoteException ignored) {
                // The service went away; the listener stays in measurement.eventListeners.
            }
        }
    }
}
