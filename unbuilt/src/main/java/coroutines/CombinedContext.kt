/*
 * Represents a coroutine context as a left-leaning chain: each node holds its newest element on
 * the right and the rest of the context in left, and the chain ends in a single element. Lookups
 * and removals walk from the right end leftward. fold visits elements starting from the leftmost
 * end, which sets the order that toString prints. plus folds the added context into this chain,
 * replacing elements that share a key and moving any ContinuationInterceptor to the rightmost node
 * so get reaches it first.
 */
package coroutines

import java.io.Serializable

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

public class CombinedContext(
    @JvmField val element: Element,
    @JvmField val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        // Fast-path to get the rightmost element
        cur.element[key]?.let { return it }
        // Fast-path to get the second rightmost element
        var next = cur.left
        if (next is Element) return next[key]
        // Slow-path to go over the whole chain
        while (true) {
            cur = next as? CombinedContext ?: return next[key] // mimic recursion after fast-paths
            cur.element[key]?.let { return it }
            next = cur.left
            if (next is Element) return next[key]
        }
    }

    // Number of elements in this chain.
    private fun size(): Int {
        var cur = this
        // Starts at 2 because a node holds its own element plus at least one more in left; for
        // CombinedContext(c, CombinedContext(b, a)) the loop adds one and returns 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    /**
     * Keys are unique within a context, so an element is present exactly when the element stored
     * under its key equals it.
     */
    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    /**
     * Requiring equal sizes and every element of this to be found in other makes the comparison
     * independent of order, so [a, b] equals [b, a].
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)

    /**
     * Unrolled over the chain, this is the sum of all element hashes, which agrees with the
     * order-independent equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // The key was not in the chain, so the same instance is returned unchanged.
            newLeft === left -> this
            // A plain element's minusKey gives the standard library's empty context.
            newLeft === EmptyCoroutineContext || newLeft === kotlin.coroutines.EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        } + "]"

    override operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else
            context.fold<CoroutineContext>(this) { acc, element ->
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element else {
                    // Keep the continuation interceptor last so it is found quickly.
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(element, removed) else {
                        val rest = removed.minusKey(ContinuationInterceptor)
                        if (rest === EmptyCoroutineContext || rest === kotlin.coroutines.EmptyCoroutineContext) CombinedContext(interceptor, element) else
                            CombinedContext(interceptor, CombinedContext(element, rest))
                    }
                }
            }
}
