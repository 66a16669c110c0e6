/*
 * Implements a coroutine context as a left-leaning chain, where each node holds one element plus
 * everything added before it in left, and the chain ends in a single element. Lookups and removals
 * walk from the newest node leftward, while fold visits the oldest element first. plus hands
 * merging to Operations.PLUS. Equality and hashing ignore order and compare elements by key, and
 * serialization flattens the chain into a SerializedContext array.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(val element: Element, val left: CoroutineContext) : CoroutineContext,
    Serializable {

    /**
     * Serialization hook that writes an array of the elements in fold order, oldest first, instead
     * of the nested nodes; check fails if the count from fold differs from size().
     */
    private fun writeReplace(): Any {
        val size = size()
        val elements = arrayOfNulls<CoroutineContext>(size)
        var count = 0
        fold(Unit) { _, enumValue ->
            elements[count++] = enumValue
            Unit
        }
        check(count == size)
        return SerializedContext(elements)
    }

    // Number of elements in this chain; a combined context always holds at least two
    fun size(): Int {
        // Starts at 2 for this element and its tail. For example, for CombinedContext(c,
        // CombinedContext(b, a)) the tail is a node, so count becomes 3, and then a is not a node,
        // so the result is 3.
        var count = 2
        var current = this
        while (true) {
            val next = current.left
            if (next !is CombinedContext) {
                return count
            }
            current = next
            count++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            val isCombined = other is CombinedContext
            var matches = false
            if (isCombined) {
                val combinedContext = other as CombinedContext
                // Equal sizes plus every element of this being found by key in other means both
                // hold the same set, whatever the order.
                if (combinedContext.size() == size()) {
                    var current = this

                    while (true) {
                        val currentElement = current.element
                        if (combinedContext.get(currentElement.key) != currentElement) {
                            matches = false
                            break
                        }
                        val next = current.left
                        if (next !is CombinedContext) {
                            val last = next as Element
                            // The chain ends in a lone element, and that element is checked last.
                            matches = combinedContext.get(last.key) == last
                            break
                        }
                        current = next
                    }
                    if (matches) {
                        return true
                    }
                    return false
                }
            }
            return false
        }
        return true
    }

    override fun <R> fold(initial: R, op: (R, Element) -> R): R {
        return op.invoke(
            left.fold(initial, op),
            element
        )
    }

    override fun hashCode(): Int {
        // A sum does not depend on order, which keeps it in line with equals.
        return left.hashCode() + element.hashCode()
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        // Adding the empty context returns this unchanged.
        return if (context === EmptyCoroutineContext) {
            this
        } else {
            context.fold(
                this,
                Operations.PLUS
            )
        }
    }

    override fun <E : Element> get(key: Key<E>): E? {
        var combinedContext = this
        while (true) {
            // The newest element is checked first, so if a key appeared twice the later element
            // would win.
            val found = combinedContext.element.get(key)
            if (found != null) {
                return found
            }
            val next = combinedContext.left
            if (next !is CombinedContext) {
                return next.get(key)
            }
            combinedContext = next
        }
    }

    override fun minusKey(key: Key<*>): CoroutineContext {
        val current = this.element
        if (current.get(key) != null) {
            return this.left
        }
        // For example, removing a's key from c over (b over a) makes the inner call return b, and
        // then a new node is built for c over b.
        val remaining = this.left.minusKey(key)
        // Returning this when nothing below changed avoids building a new node. An emptied tail
        // collapses to the lone element, because a node must hold two.
        return if (remaining === this.left) {
            this
        } else if (remaining === EmptyCoroutineContext) {
            current
        } else {
            CombinedContext(current, remaining)
        }
    }

    override fun toString(): String {
        return "[" + (fold("", Operations.TO_STRING) as String) + "]"
    }
}
