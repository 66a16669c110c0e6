/*
 * The map starts empty and is filled directly, since it is public; being a HashMap, it has no
 * locking.
 */
package com.google.android.gms.ads.internal.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** One watcher of the shared preferences: per preferences file name, the keys it watches (zza). */
public final class zzby {
    public final Map<String, Set<String>> zza = new HashMap<>();
}
