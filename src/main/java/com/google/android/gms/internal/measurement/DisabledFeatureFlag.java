/*
 * isEnabled returns false on every call; it reads no state and takes no input.
 */
package com.google.android.gms.internal.measurement;

/** Reads the measurement feature flags before an event is processed (nothing is served here, so all are off). */
public final class DisabledFeatureFlag {
    public static boolean isEnabled() {
        return false;
    }
}
