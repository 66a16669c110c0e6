/*
 * zzg overwrites the volatile field, so getLastResponse returns the latest text on any thread, or
 * null before the first call.
 */
package com.google.android.gms.ads.internal.util.client;

/** Told the text of each response that ads/ByteArrayRequest delivers; keeps the last one. */
public class zzl {
    private volatile String lastResponse;

    public void zzg(String response) {
        lastResponse = response;
    }

    public String getLastResponse() {
        return lastResponse;
    }
}
