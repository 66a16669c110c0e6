/*
 * Declares an empty annotation with no members and default retention.
 */
package app.startup;

public @interface Marker {
}
