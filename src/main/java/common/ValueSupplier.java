/*
 * Yields a value as an untyped Object from get, leaving any cast to the caller.
 */
package common;

public interface ValueSupplier {
    Object get();
}
