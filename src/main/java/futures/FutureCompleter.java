/*
 * Each method returns whether that call completed the future.
 */
package futures;

/** Completes a future handed out by a FutureResolver (concurrent-futures' Completer). */
public interface FutureCompleter {
    boolean set(Object value);

    boolean setException(Throwable throwable);
}
