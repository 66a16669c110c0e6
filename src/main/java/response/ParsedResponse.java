package response;

import com.google.android.gms.internal.ads.s3_2;

/** A parsed response: the result and the cache entry it came with. */
public final class ParsedResponse {
    public final Object result;
    public final s3_2 cacheEntry;

    public ParsedResponse(Object result, s3_2 cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
