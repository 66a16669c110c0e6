/*
 * Immutable pair of a parsed result, typed only as Object, and the cache entry that came with it.
 */
package response;

import com.google.android.gms.internal.ads.CacheEntry;

/** A parsed response: the result and the cache entry it came with. */
public final class ParsedResponse {
    public final Object result;
    public final CacheEntry cacheEntry;

    public ParsedResponse(Object result, CacheEntry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
    }
}
