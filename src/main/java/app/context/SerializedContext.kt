/*
 * Carries a context's elements through Java serialization and joins them back into a context when
 * read.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The serial form of a CombinedContext: its elements, oldest first, joined back on reading.
 */
class SerializedContext(val elements: Array<CoroutineContext?>) : Serializable {
    /**
     * Serialization calls readResolve after reading and uses its result instead of this object;
     * null entries are skipped, so an empty array gives EmptyCoroutineContext.
     */
    private fun readResolve(): Any {
        var context: CoroutineContext = EmptyCoroutineContext
        for (element in elements) {
            if (element != null) {
                context += element
            }
        }
        return context
    }

    companion object {
        private const val serialVersionUID: Long = 0L
    }
}
