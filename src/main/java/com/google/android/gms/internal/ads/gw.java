/*
 * Holds one untyped, reassignable reference to its sessions object.
 */
package com.google.android.gms.internal.ads;

/**
 * The message listener of an ad web view; z holds its sessions (Ke).
 */
public class gw {
    public Object z;

    public gw(Object sessions) {
        this.z = sessions;
    }
}
