/*
 * A javax.inject Provider. On each get it asks contextProvider for a Context and passes it to
 * AppUpdateManagerFactory.create; nothing is cached here, so every call resolves the context
 * again. The constructor ignores its boolean, and kind only records the role.
 */
package com.google.android.gms.internal.measurement;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import javax.inject.Provider;

/**
 * A merged holder class; kind tells its role. Kind 8 = the in-app update graph's provider of the
 * update service for the app's context (contextProvider; assetPackSizeProvider is kept but not used),
 * see TaggedDelegate.
 */
public final class AppUpdateManagerProvider implements Provider<Object> {
    public final int kind;
    public final Object contextProvider;
    public final Object assetPackSizeProvider;

    public AppUpdateManagerProvider(Object contextProvider, Object assetPackSizeProvider, int kind, boolean unused) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.assetPackSizeProvider = assetPackSizeProvider;
    }

    /** Kind 8: the Play Store update service client for the context that contextProvider provides. */
    @Override
    public Object get() {
        // contextProvider must be a Provider that yields a Context; otherwise one of the two casts
        // throws ClassCastException.
        Context context = (Context) ((Provider) contextProvider).get();
        return AppUpdateManagerFactory.create(context);
    }
}
