/*
 * Gets the completer as its argument and returns an untyped result.
 */
package futures;

/** Starts the work of a future and gets its completer (concurrent-futures' Resolver). */
public interface FutureResolver {
    Object lookupValue(FutureCompleter completer);
}
