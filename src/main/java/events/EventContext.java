/*
 * Immutable: withPriority returns a new context with the same backend instead of changing this
 * one, so contexts can be shared freely.
 */
package events;

import priority.EventPriority;

/** The backend and priority events are stored under, in the copied transport code. */
public final class EventContext {
    public final String backendName;
    public final EventPriority priority;

    public EventContext(String backendName, EventPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public EventContext withPriority(EventPriority priority) {
        return new EventContext(backendName, priority);
    }
}
