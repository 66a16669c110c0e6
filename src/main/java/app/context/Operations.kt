/*
 * Holds two fold functions as fields, reachable from Java through @JvmField: PLUS rebuilds a
 * context with one element added, and TO_STRING joins element texts.
 */
package app.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The folds of CombinedContext: PLUS adds one element to a context (an element with the same key
 * is replaced, and the interceptor always stays last so it is found first), TO_STRING lists the
 * elements.
 */
object Operations {
    @JvmField
    val PLUS: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = { acc, element ->
        val removed = acc.minusKey(element.key)
        if (removed === EmptyCoroutineContext) {
            element
        } else {
            val interceptor = removed[ContinuationInterceptor]
            if (interceptor == null) {
                CombinedContext(element, removed)
            } else {
                val left = removed.minusKey(ContinuationInterceptor)
                if (left === EmptyCoroutineContext) {
                    CombinedContext(interceptor, element)
                } else {
                    // Example: adding a name to a context of a job and an interceptor keeps both
                    // in removed, leaves the job as left, and pairs the interceptor with the
                    // name-and-job pair.
                    CombinedContext(interceptor, CombinedContext(element, left))
                }
            }
        }
    }

    @JvmField
    val TO_STRING: (String, CoroutineContext.Element) -> String = { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    }
}
