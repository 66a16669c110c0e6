/*
 * Immutable: it holds the row's _id, the backend context the event was loaded for, and the event
 * itself.
 */
package eventstore;

import events.Event;
import events.EventContext;

/** An event as stored: its row id, where it goes, and the event. */
public final class StoredEvent {
    public final long id;
    public final EventContext destination;
    public final Event event;

    public StoredEvent(long id, EventContext destination, Event event) {
        this.id = id;
        this.destination = destination;
        this.event = event;
    }
}
