/*
 * addMetadata returns the builder for chaining, and a repeated key replaces the earlier value.
 * build copies the map, so later addMetadata calls leave already-built events unchanged.
 */
package events;

import java.util.HashMap;
import java.util.Map;

/** Builds an Event, adding metadata entries one by one. */
public final class EventBuilder {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public EventBuilder(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }

    public EventBuilder addMetadata(String key, String value) {
        metadata.put(key, value);
        return this;
    }

    public Event build() {
        return new Event(name, payload, new HashMap<>(metadata));
    }
}
