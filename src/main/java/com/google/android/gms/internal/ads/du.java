package com.google.android.gms.internal.ads;

/** Response header helpers of the SDK's request code. */
public final class du {
    /** The cache entry for a response: its body, headers and ETag. */
    public static s3_2 z(B3_2 response) {
        s3_2 entry = new s3_2();
        entry.a = response.b;
        entry.c = response.c;
        entry.b = response.c == null ? null : response.c.get("ETag");
        return entry;
    }
}
