/*
 * Lists three attribution kinds: mobile app install, custom and other.
 */
package app.events;

public enum AttributionType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER
}
