/*
 * Holds two static shared structures: a concurrent cache map and a fixed four-slot FindState
 * array.
 */
package app.eventbus;

import app.lookup.FindState;

import java.util.concurrent.ConcurrentHashMap;

public final class SharedPools {
    public static final ConcurrentHashMap methodCache = new ConcurrentHashMap<>();
    public static final FindState[] findStates = new FindState[4];
}
