package com.google.firebase.sessions;

import registry.DependencyLookup;

/**
 * Stand-in for the component factories of Firebase sessions (firebase-sessions does not resolve
 * here): no session is tracked in this build, so each factory answers null.
 */
public final class FirebaseSessionsRegistrar {
    private FirebaseSessionsRegistrar() {
    }

    public static Object a(DependencyLookup container) {
        return null;
    }

    public static Object c(DependencyLookup container) {
        return null;
    }

    public static Object d(DependencyLookup container) {
        return null;
    }

    public static Object e(DependencyLookup container) {
        return null;
    }

    public static Object f(DependencyLookup container) {
        return null;
    }
}
