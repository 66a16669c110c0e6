/*
 * Wraps a Runnable; the companion's g runs it synchronously on the calling thread.
 */
package com.facebook.internal

/** A deferred step of the copied SDK code; g runs it. */
class l(private val step: Runnable) {
    companion object {
        @JvmStatic
        fun g(task: l) = task.step.run()
    }
}
