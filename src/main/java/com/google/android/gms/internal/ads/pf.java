/*
 * The default b ignores the text; subclasses override it to use it.
 */
package com.google.android.gms.internal.ads;

/** Receiver of a request's parsed response text (ads/ByteResponseListener is one). */
public class pf {
    public void b(String response) {
    }
}
