/*
 * The base of a request. Subclasses turn a NetworkResponse into a ParsedResponse and handle the
 * delivered result, while method, url and errorCallback are fixed at construction. By default a
 * request sends no extra headers, since zzl returns an empty immutable map, and no body, since zzx
 * returns null; subclasses override these to add them.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

import callbacks.ResponseCallback;
import response.ParsedResponse;

/**
 * A request of the SDK's network code (ads/ByteArrayRequest is one): method and URL, the error
 * callback, parsing of the response, delivery of the result, headers (zzl) and body (zzx).
 */
public abstract class NetworkRequest {
    public final int method;
    public final String url;
    public final ResponseCallback errorCallback;

    public NetworkRequest(int method, String url, ResponseCallback errorCallback) {
        this.method = method;
        this.url = url;
        this.errorCallback = errorCallback;
    }

    public abstract ParsedResponse parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(Object result);

    public Map zzl() {
        return Collections.emptyMap();
    }

    public byte[] zzx() {
        return null;
    }
}
