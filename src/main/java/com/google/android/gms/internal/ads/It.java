/*
 * One class serves several roles, chosen by kind. The three Object slots mean different things per
 * role, and whoever reads them casts them. The one-argument constructor leaves z, A and B null for
 * later assignment; the five-argument one sets all three and ignores its boolean.
 */
package com.google.android.gms.internal.ads;

import javax.inject.Provider;

/**
 * A merged holder class; kind tells its role:
 * 6 = the in-app update graph's provider of the update manager (z: the update-service provider,
 * A: the install-listener registry provider, B: the context provider), see TaggedDelegate;
 * 11 = the permission lists of a Graph API permissions response (z granted, A declined,
 * B expired), see MultiTypeFactory.parsePermissions.
 */
public final class It implements Provider<Object> {
    public final int kind;
    public Object z;
    public Object A;
    public Object B;

    public It(int kind) {
        this.kind = kind;
    }

    public It(Object z, Object A, Object B, int kind, boolean unused) {
        this.kind = kind;
        this.z = z;
        this.A = A;
        this.B = B;
    }

    /** Kind 6: the update manager that the update-service provider (z) hands out. */
    @Override
    public Object get() {
        // Casts z to a Provider and delegates to it; if z is null or not a Provider, this throws.
        return ((Provider) z).get();
    }
}
