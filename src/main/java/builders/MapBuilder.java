/*
 * A chaining builder: put stores the entry in a raw HashMap and returns this. A repeated key keeps
 * its last value.
 */
package builders;

import java.util.HashMap;

/** Collects entries for a read-only map; DelegatingHolder(MapBuilder) copies values. */
public final class MapBuilder {
    public final HashMap values = new HashMap();

    public MapBuilder put(Object key, Object value) {
        values.put(key, value);
        return this;
    }
}
