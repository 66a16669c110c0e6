/*
 * Wraps a block as a one-shot continuation that may run only with EmptyCoroutineContext, which is
 * checked at construction. The first invokeSuspend calls block with receiver and with itself as
 * the continuation. The second call returns the result it was resumed with, and any further call
 * throws.
 */
package app.restricted

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import app.coroutine.BaseContinuation

class RestrictedSuspendCoroutine(
    val block: (Continuation<Any?>, Continuation<Any?>) -> Any?,
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>
) : BaseContinuation(completion) {
    var label = 0

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    init {
        val emptyContext = EmptyCoroutineContext
        // Rejects any completion whose context holds dispatchers or other elements.
        require(completion.context === emptyContext) { "Coroutines with restricted suspension must have EmptyCoroutineContext" }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                // The label advances before throwOnFailure, so a later resume goes to state 1
                // rather than back into block.
                label = 1
                throwOnFailure(result)
                val function = block
                @Suppress("UNCHECKED_CAST")
                return function(receiver, this)
            }

            1 -> {
                label = 2
                throwOnFailure(result)
                return result
            }

            else -> throw IllegalStateException("This coroutine had already completed")
        }
    }
}
