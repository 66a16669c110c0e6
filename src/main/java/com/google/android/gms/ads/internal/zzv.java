/*
 * A process-wide singleton with one static helper instance. zzp returns the singleton and d
 * returns it again, so zzp().d().zzE(...) and zzp().zzD() touch the same flag. The flag starts
 * true and is volatile, so a value written on one thread is read on others.
 */
package com.google.android.gms.ads.internal;

import com.google.android.gms.ads.internal.util.zzs;

/**
 * The SDK's registry of its shared parts, as far as the copied pieces in ads/ reach it: the UI
 * helpers (zzq) and the state of the ad settings read from the preferences (zzp().d()).
 */
public final class zzv {
    private static final zzv INSTANCE = new zzv();
    private static final zzs UTIL = new zzs();

    /** Whether the settings read from the preferences are still current. */
    private volatile boolean settingsCurrent = true;

    public static zzs zzq() {
        return UTIL;
    }

    public static zzv zzp() {
        return INSTANCE;
    }

    public zzv d() {
        return this;
    }

    /** Marks the settings read from the preferences current or not (false when a watched key changed). */
    public void zzE(boolean current) {
        settingsCurrent = current;
    }

    public boolean zzD() {
        return settingsCurrent;
    }
}
