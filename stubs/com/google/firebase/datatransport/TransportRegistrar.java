package com.google.firebase.datatransport;

import registry.DependencyLookup;

/**
 * Stand-in for the component factories of Firebase's transport registrar (firebase-datatransport
 * does not resolve here): there is no transport runtime in this build, so no factory builds a
 * transport and each answers null.
 */
public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    public static Object a(DependencyLookup container) {
        return null;
    }

    public static Object b(DependencyLookup container) {
        return null;
    }

    public static Object c(DependencyLookup container) {
        return null;
    }
}
