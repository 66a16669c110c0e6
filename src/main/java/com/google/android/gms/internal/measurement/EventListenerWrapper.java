/*
 * An immutable pairing with one listener fixed at construction; RegisterListenerRunnable hands the
 * service this wrapper, not the bare listener.
 */
package com.google.android.gms.internal.measurement;

import measurementapi.OnEventListener;

/** Wraps an app's event listener for the measurement service (what the service calls back). */
public final class EventListenerWrapper {
    public final OnEventListener listener;

    public EventListenerWrapper(OnEventListener listener) {
        this.listener = listener;
    }
}
