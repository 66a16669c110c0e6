/*
 * The constructor stores the byte array and the map exactly as given, without copying them, so
 * later changes the caller makes to them show through here.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** A network response as the SDK's request code sees it: status code, body (data) and headers. */
public final class NetworkResponse {
    public final int statusCode;
    public final byte[] data;
    public final Map<String, String> headers;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
