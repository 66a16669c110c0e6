package com.google.android.gms.internal.ads;

import java.util.Map;

/** The cache entry of a response: its body (a), ETag (b) and headers (c). */
public final class s3_2 {
    public byte[] a;
    public String b;
    public Map<String, String> c;
}
