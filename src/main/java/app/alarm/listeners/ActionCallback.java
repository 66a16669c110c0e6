/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.alarm.listeners;

public interface ActionCallback {
}
