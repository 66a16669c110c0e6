/*
 * Declares release, the one call a cancellable task must answer.
 */
package app.cancel;

/**
 * A cancellable piece of work kept by a ReusableContinuation; release lets go of what it holds.
 */
public interface CancellableTask {
    void release();
}
