/*
 * Each constant's ordinal sets its position in the consent string, after the two-character prefix.
 */
package measurement;

/**
 * The storage kinds a consent setting grants or denies, in the order of the consent string.
 */
public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE
}
