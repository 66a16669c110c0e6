package com.google.android.gms.internal.ads;

import java.util.Map;

/** A network response as the SDK's request code sees it: status code (a), body (b) and headers (c). */
public final class B3_2 {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public B3_2(int statusCode, byte[] data, Map<String, String> headers) {
        this.a = statusCode;
        this.b = data;
        this.c = headers;
    }
}
