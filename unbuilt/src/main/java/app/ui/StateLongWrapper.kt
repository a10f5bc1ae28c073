/*
 * Adapts a ColorReference to ColorSource: colorValue reads the reference and returns the packed
 * long of its ColorValue. Equality and hashing go through the wrapped reference, so two wrappers
 * around equal references compare equal.
 */
package app.ui

import binding.ColorReference

import graphics.ColorSource
import graphics.ColorValue

import kotlin.jvm.internal.FunctionAdapter

class StateLongWrapper(val source: ColorReference?) : ColorSource, FunctionAdapter {

    override fun colorValue(): Long = (source!!.get() as ColorValue).packed

    override fun getFunctionDelegate(): Function<*> = source!!

    override fun equals(other: Any?): Boolean {
        return other is ColorSource && other is FunctionAdapter &&
                source!! == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = source!!.hashCode()
}
