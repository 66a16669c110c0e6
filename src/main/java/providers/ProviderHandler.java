/*
 * A single-method interface, so a lambda or method reference can implement it.
 */
package providers;

/** Receives a provider once the deferred dependency it waits for becomes available. */
public interface ProviderHandler {
    void handle(ProviderRef ref);
}
