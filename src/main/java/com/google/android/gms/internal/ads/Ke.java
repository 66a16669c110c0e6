/*
 * k is idempotent per id: an existing session is kept rather than replaced, so repeating an id
 * starts nothing new.
 */
package com.google.android.gms.internal.ads;

import java.util.HashMap;

/**
 * The ad-measurement sessions of a web view, by session id (B); k starts one.
 */
public class Ke {
    public final HashMap<Object, Object> B = new HashMap<>();

    public static void k(Ke ads, String sessionId) {
        if (!ads.B.containsKey(sessionId)) {
            ads.B.put(sessionId, new Vu(sessionId));
        }
    }
}
