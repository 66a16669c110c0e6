/*
 * An abstract class with one method, d, whose subclasses supply the payload string.
 */
package com.google.android.gms.internal.ads;

/**
 * Settings of one request to the ads service (an SDK-internal piece that AdsConnectionHelper
 * reads): d() is the payload the request carries.
 */
public abstract class Gv {
    public abstract String d();
}
