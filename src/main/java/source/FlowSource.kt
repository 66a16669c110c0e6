/*
 * Abstract suspending body; each subclass decides what it emits and how often.
 */
package source

import kotlinx.coroutines.flow.FlowCollector

/**
 * The body of a flow: emits its values into the collector it is given.
 */
abstract class FlowSource {
    abstract suspend fun emitInto(collector: FlowCollector<Any?>)
}
