package com.google.android.gms.internal.measurement;

import measurementapi.OnEventListener;

/** Wraps an app's event listener for the measurement service (what the service calls back). */
public final class f0_2 {
    public final OnEventListener listener;

    public f0_2(OnEventListener listener) {
        this.listener = listener;
    }
}
