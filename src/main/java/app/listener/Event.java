package app.listener;

/**
 * An event handed to a Listener; the listener's callers read no member of it.
 */
public class Event {
}
