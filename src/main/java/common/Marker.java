/*
 * Declares no members, so implementing it adds nothing but the type itself.
 */
package common;

public interface Marker {
}
