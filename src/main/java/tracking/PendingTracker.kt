/*
 * Holds no state of its own; each update call runs the step again.
 */
package tracking

/** Runs its update step when asked; the step itself is handed in. */
class PendingTracker(private val step: Runnable) {
    fun update() = step.run()
}
