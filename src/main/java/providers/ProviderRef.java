/*
 * Single method, usable as a lambda; callers cast its untyped result.
 */
package providers;

/** A provider handed to the deferred-dependency handlers of the copied component registry. */
public interface ProviderRef {
    Object get();
}
