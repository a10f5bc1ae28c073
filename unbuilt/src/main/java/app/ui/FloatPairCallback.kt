/*
 * Adapts a two-Float handler to Function2: it calls the handler, then stores the first argument in
 * the shared FloatRef, and every kind value takes that same path.
 */
package app.ui

import kotlin.jvm.internal.Ref

class FloatPairCallback(
    val handler: (first: Float, second: Float) -> Unit,
    val state: Ref.FloatRef,
    val kind: Int,
) : Function2<Float, Float, Unit> {
    override fun invoke(first: Float, second: Float) {
        when (kind) {
            0 -> {
                handler(first, second)
                state.element = first
            }
            else -> {
                handler(first, second)
                state.element = first
            }
        }
    }
}
