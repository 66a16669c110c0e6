/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package app.alarm.listeners;

public interface Marker {}
