/*
 * Declares an abstract class with no members, so subclasses inherit nothing from it.
 */
package base;

public abstract class BaseMarker {
}
