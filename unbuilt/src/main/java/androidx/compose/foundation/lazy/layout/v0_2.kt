/*
 * Turns a two-argument lambda into an x0 measure policy: the raw constraints are boxed before the
 * call, and the result is cast to LayoutResult. Equality and hashing come from the wrapped lambda,
 * so two wrappers around one lambda are equal.
 */
package androidx.compose.foundation.lazy.layout

import common.FunctionType
import lambdas.ComposableLambda2
import measure.LayoutResult
import unit.PackedConstraints

class v0_2(
    @JvmField val a: ComposableLambda2
) : x0, kotlin.jvm.internal.g_2 {
    override fun a(
        scope: y0,
        constraints: Long
    ): LayoutResult {
        val packed = PackedConstraints(constraints)
        return a.invoke(scope, packed) as LayoutResult
    }

    override fun b(): FunctionType = a

    override fun equals(other: Any?): Boolean {
        if (other is x0 && other is kotlin.jvm.internal.g_2) {
            val delegate = other.b()
            return a == delegate
        }
        return false
    }

    override fun hashCode(): Int = a.hashCode()
}
