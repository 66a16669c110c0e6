/*
 * emit checks released first, so any emit after releaseIntercepted throws IllegalStateException
 * instead of reaching the collector. Values emitted before that pass straight through.
 */
package flowinternal

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

/**
 * Hands a flow's values to its collector from the collecting coroutine's context; released once
 * the flow is done.
 */
class SafeCollector(val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : FlowCollector<Any?> {
    var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow emitted after it was done" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
