/*
 * Plain mutable fields, exposed through @JvmField, so Java callers read and update the counts
 * directly.
 */
package app.alarm.listeners.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The process-wide lifecycle as the copied ProcessLifecycleOwner code counts it (those counters
 * are private in androidx): started and resumed activities, and whether ON_PAUSE / ON_STOP went out.
 */
class ProcessLifecycleState : LifecycleOwner {
    @JvmField
    var startedCounter = 0

    @JvmField
    var resumedCounter = 0

    /**
     * Both flags start true: before any activity has started, pause and stop count as already
     * sent.
     */
    @JvmField
    var pauseSent = true

    @JvmField
    var stopSent = true

    @JvmField
    val registry = LifecycleRegistry(this)

    override val lifecycle get() = registry
}
