/*
 * Supplies what BaseGmsClient asks for when it binds: the start action used to find the service
 * and the descriptor it expects. It also supplies a factory that wraps the returned binder in Ov,
 * and the minimum APK version from the constructor. The base class drives the connection: it calls
 * createServiceInterface once the binder arrives and reports the result through the callbacks.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Play-services client of the ads service (an SDK-internal piece on the real BaseGmsClient): it
 * binds the service, hands out its proxy (Ov) and needs Play services of at least the given
 * version.
 */
public class Lv extends BaseGmsClient<Ov> {
    /** The action that starts the ads service and the interface its binder speaks (own names). */
    public static final String START_ACTION = "com.google.android.gms.ads.service.START";
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.request.IAdsService";

    public final int minApkVersion;

    public Lv(int minApkVersion, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener failedListener, Context context, Looper looper) {
        super(context, looper, 0, callbacks, failedListener, null);
        this.minApkVersion = minApkVersion;
    }

    @Override
    public int getMinApkVersion() {
        return this.minApkVersion;
    }

    @Override
    protected Ov createServiceInterface(IBinder binder) {
        // Ov.j writes this same descriptor as the interface token, so the token matches what
        // getServiceDescriptor reports.
        return new Ov(binder, DESCRIPTOR);
    }

    @Override
    protected String getServiceDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    protected String getStartServiceAction() {
        return START_ACTION;
    }
}
