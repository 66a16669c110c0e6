/*
 * An immutable value object: its single flag is fixed at construction.
 */
package com.facebook.internal;

/** The copied SDK's fetched app settings: g tells whether install tracking is on. */
public final class FetchedSettings {
    public final boolean g;

    public FetchedSettings(boolean g) {
        this.g = g;
    }
}
