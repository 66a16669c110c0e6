package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import javax.inject.Provider;

/**
 * A merged holder class; kind tells its role. Kind 8 = the in-app update graph's provider of the
 * update service for the app's context (z: the context provider, A: the asset-pack size provider),
 * see TaggedDelegate.
 */
public final class L1_2 implements Provider<Object> {
    public final int kind;
    public final Object z;
    public final Object A;

    public L1_2(Object z, Object A, int kind, boolean unused) {
        this.kind = kind;
        this.z = z;
        this.A = A;
    }

    /** Kind 8: the Play Store update service client for the context that z provides. */
    @Override
    public Object get() {
        Context context = (Context) ((Provider) z).get();
        return AppUpdateManagerFactory.create(context);
    }
}
