package com.google.firebase.installations;

import registry.DependencyLookup;

/**
 * Stand-in for the component factory of Firebase installations (firebase-installations does not
 * resolve here): there are no installation ids in this build, so the factory answers null.
 */
public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    public static Object a(DependencyLookup container) {
        return null;
    }
}
