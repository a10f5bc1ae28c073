/*
 * Provides the context with no elements: lookups return null, fold returns its initial value, and
 * adding another context just returns that context.
 */
package coroutines

import java.io.Serializable

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

public object EmptyCoroutineContext : CoroutineContext, Serializable {
    public override fun <E : Element> get(key: Key<E>): E? = null
    public override fun <R> fold(initial: R, operation: (R, Element) -> R): R = initial
    public override fun plus(context: CoroutineContext): CoroutineContext = context
    public override fun minusKey(key: Key<*>): CoroutineContext = this
    /**
     * Zero leaves summed hashes of combined contexts unchanged.
     */
    public override fun hashCode(): Int = 0
    public override fun toString(): String = "EmptyCoroutineContext"
}
