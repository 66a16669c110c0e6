/*
 * Keeps the watchers in a public list that starts empty and has no locking.
 */
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;

/** The registered preference watchers (b); ads/PrefChangeListener checks a changed key against them. */
public final class zzca {
    public final ArrayList<zzby> b = new ArrayList<>();
}
