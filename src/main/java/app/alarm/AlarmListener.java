/*
 * Declares an empty interface that has no methods for implementers to provide.
 */
package app.alarm;

public interface AlarmListener {
}
