/*
 * A mutable holder whose public fields are null until assigned; du.z fills all three from a
 * response.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

/** The cache entry of a response: its body (data), ETag and headers. */
public final class CacheEntry {
    public byte[] data;
    public String etag;
    public Map<String, String> responseHeaders;
}
