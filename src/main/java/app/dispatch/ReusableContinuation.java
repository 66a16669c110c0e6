/*
 * Holds one volatile state slot and a static field updater bound to it by name, so callers can
 * compare-and-set the slot atomically; renaming the field or dropping volatile makes newUpdater
 * throw at class load.
 */
package app.dispatch;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * The reusable-continuation state that ScopedJob.disposeParent reads: null, Symbols.CLAIMED while
 * a resume holds it, or the CancellableTask to release. (kotlinx.coroutines keeps its own such
 * state privately in DispatchedContinuation.)
 */
public class ReusableContinuation {
    public static final AtomicReferenceFieldUpdater<ReusableContinuation, Object> STATE =
            AtomicReferenceFieldUpdater.newUpdater(ReusableContinuation.class, Object.class, "state");

    public volatile Object state;
}
