package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

import callbacks.ResponseCallback;
import response.ParsedResponse;

/**
 * A request of the SDK's network code (ads/ByteArrayRequest is one): method and URL, the error
 * callback, parsing of the response (a), delivery of the result (b), headers (zzl) and body (zzx).
 */
public abstract class D3_2 {
    public final int method;
    public final String url;
    public final ResponseCallback errorCallback;

    public D3_2(int method, String url, ResponseCallback errorCallback) {
        this.method = method;
        this.url = url;
        this.errorCallback = errorCallback;
    }

    public abstract ParsedResponse a(B3_2 response);

    public abstract void b(Object result);

    public Map zzl() {
        return Collections.emptyMap();
    }

    public byte[] zzx() {
        return null;
    }
}
