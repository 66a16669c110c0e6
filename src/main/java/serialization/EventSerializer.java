/*
 * Writes a session event into the given stream as the UTF-8 bytes of a two-key JSON object.
 */
package serialization;

import encoding.StreamEncoder;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import session.SessionEvent;

/** Encodes session events for sending: a JSON object of the event's fields, in UTF-8. */
public final class EventSerializer {
    /**
     * For example, type start and id abc become {"event_type":"start","session_id":"abc"}. A
     * JSONException is rethrown as IOException, and a value that is not a SessionEvent throws
     * ClassCastException.
     */
    public static final StreamEncoder encoder = (value, stream) -> {
        SessionEvent event = (SessionEvent) value;
        JSONObject json = new JSONObject();
        try {
            json.put("event_type", event.eventType);
            json.put("session_id", event.sessionId);
        } catch (JSONException e) {
            throw new java.io.IOException(e);
        }
        stream.write(json.toString().getBytes(StandardCharsets.UTF_8));
    };

    private EventSerializer() {
    }
}
