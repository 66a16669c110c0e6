/*
 * The metadata map is stored as given, not copied. toBuilder copies it into the builder's own map,
 * so changes made through the builder leave this event alone.
 */
package events;

import java.util.HashMap;
import java.util.Map;

/** A logged event of the copied transport code: its name, payload and metadata. */
public final class Event {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public Event(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventBuilder toBuilder() {
        EventBuilder builder = new EventBuilder(name, payload);
        builder.metadata.putAll(metadata);
        return builder;
    }
}
