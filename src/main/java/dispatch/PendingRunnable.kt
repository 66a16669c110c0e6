/*
 * The task sits in a mutable field that may be null.
 */
package dispatch

/** Holds a task that is still to run once. */
class PendingRunnable {
    @JvmField
    var pending: Runnable? = null
}
