package com.facebook.internal;

/** The copied SDK's fetched app settings: g tells whether install tracking is on. */
public final class t_2 {
    public final boolean g;

    public t_2(boolean g) {
        this.g = g;
    }
}
