/*
 * z copies the response's references, not their contents. It looks the ETag up under the exact key
 * "ETag", and null headers give a null ETag.
 */
package com.google.android.gms.internal.ads;

/** Response header helpers of the SDK's request code. */
public final class du {
    /** The cache entry for a response: its body, headers and ETag. */
    public static CacheEntry z(NetworkResponse response) {
        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.etag = response.headers == null ? null : response.headers.get("ETag");
        return entry;
    }
}
