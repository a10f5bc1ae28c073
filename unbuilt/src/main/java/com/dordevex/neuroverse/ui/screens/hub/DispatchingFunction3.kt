/*
 * The kind number given at construction picks what each call does, and captured holds the one
 * value that branch needs. Every branch casts captured and p1 to p3 to its own expected types, so
 * a caller must pair a kind with matching arguments or the cast fails at runtime. Kinds 0, 1 and 3
 * forward to composable functions. Kinds 2, 4 and 5 derive sizes from constraints and pass them to
 * scope.L. Kind 6 appends an argument to a builder. Kinds 8 and 9 compare a requested text range
 * with the current selection and report whether they handled it. The remaining kinds invoke or
 * wrap a captured callback.
 */
package com.dordevex.neuroverse.ui.screens.hub

import android.content.Context
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.l_2
import androidx.compose.runtime.Composer
import b3.g0_2
import com.dordevex.neuroverse.activity.ComposeLambdaDispatcher
import com.dordevex.plugins.model.Tools
import app.ui.a1
import app.ui.c4_2
import app.ui.ue
import app.ui.x0
import app.ui.xe
import app.dispatch2.n1_2
import app.dispatch2.w2_2
import app.dispatch2.z2_2
import g3.y_2
import k2.q_2
import k5.i0_2
import measure.p0_2
import measure.s0_2
import app.core.n_2
import app.core.v0_2
import r0.b0_2
import s1.s_2
import yd.k_2

/**
 * Dispatches to one of several three-argument callbacks, selected by [kind].
 */
class DispatchingFunction3(
    val kind: Int,
    val captured: Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val captured = this.captured
        // Any kind below 0 or above 11 falls to the else branch, which calls b() on a captured
        // k_2.
        return when (kind) {
            0 -> ToolsPanel(
                captured as Tools,
                p1 as androidx.compose.foundation.layout.z_2,
                p2 as Composer,
                p3 as Int
            )
            1 -> HubHeader(
                captured as Context,
                p1 as b2_2,
                p2 as Composer,
                p3 as Int
            )
            2 -> {
                val scrollBehavior = captured as x0?
                val scope = p1 as s0_2
                val placeable = (p2 as p0_2).d((p3 as n3.a_2).a)
                // scrollBehavior may be null. In that case the b.f update is skipped and the
                // offset below is 0, so the height is used unchanged.
                if (scrollBehavior != null) {
                    val state = (scrollBehavior as c4_2).a
                    if (state != null) {
                        (state as a1).b.f(-placeable.m.toFloat())
                    }
                }
                val height = placeable.m.toFloat()
                val state = if (scrollBehavior != null) (scrollBehavior as c4_2).a else null
                val offset = if (state != null) (state as a1).d.e() else 0.0F
                val total = height + offset
                // A negative total becomes 0. For example, height 120 with offset -150 gives -30,
                // which is clamped to 0. A NaN total passes through, because NaN < 0 is false.
                val clamped = if (!(total < 0.0F)) total else 0.0F
                scope.L(placeable.l, ab.a_2.Q(clamped), emptyMap(), l_2(placeable, 6))
            }
            3 -> xe.a(
                captured as ue,
                p1 as s_2,
                p2 as Composer,
                p3 as Int
            )
            4 -> {
                val minHeightProvider = captured as () -> Any?
                val scope = p1 as s0_2
                val measurable = p2 as p0_2
                val constraints = p3 as n3.a_2
                val minHeight = (minHeightProvider.invoke() as n3.f_2).l
                // When n3.f_2.a matches minHeight against Float.NaN, the height input is 0.
                // Otherwise it goes through scope.b0 first. Either value is combined with
                // constraints.a by n3.b_2.f.
                val minHeightPx = n3.b_2.f(
                    if (!n3.f_2.a(minHeight, Float.NaN)) scope.b0(minHeight) else 0,
                    constraints.a
                )
                val placeable = measurable.d(n3.a_2.b(constraints.a, 0, 0, minHeightPx, 0, 11))
                scope.L(placeable.l, placeable.m, emptyMap(), l_2(placeable, 13))
            }
            5 -> {
                val sizeHolder = captured as w2_2
                val scope = p1 as s0_2
                val measurable = p2 as p0_2
                val constraints = p3 as n3.a_2
                // size packs two 32-bit ints in one Long, with the high half used for the first
                // bound and the low half for the second. For example, 0x0000006400000032 gives 100
                // and 50.
                val size = sizeHolder.f
                val packed = constraints.a
                val minWidth = n3.a_2.k(packed)
                val placeable = measurable.d(
                    n3.a_2.b(
                        packed,
                        ke.d_2.I((size shr 32).toInt(), minWidth, n3.a_2.i(packed)),
                        0,
                        ke.d_2.I((size and 0xffffffffL).toInt(), n3.a_2.j(packed), n3.a_2.h(packed)),
                        0,
                        10
                    )
                )
                scope.L(placeable.l, placeable.m, emptyMap(), l_2(placeable, 14))
            }
            6 -> {
                val builder = captured as a5.z_2
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as i0_2
                // A k5.e_2 nav type, or an index for which descriptor.m returns true, selects
                // QUERY. Every other argument becomes PATH.
                val paramType = if (navType !is k5.e_2 && !(builder.m as zd.a_2).descriptor.m(index)) {
                    o5.f_2.PATH
                } else {
                    o5.f_2.QUERY
                }
                // The branch follows the ordinal of paramType, so it depends on the declaration
                // order of o5.f_2 rather than on the constant names.
                when (paramType.ordinal) {
                    0 -> {
                        val pathSegment = a9.l_2.c('}', "{", argName)
                        builder.o = (builder.o as String?) + "/" + pathSegment
                    }
                    // For argName "id", the value stored is the placeholder "{id}".
                    1 -> builder.r(argName, "{$argName}")
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            7 -> {
                (captured as z2_2).invoke(p1 as Throwable)
                Unit
            }
            8 -> {
                val state = captured as n_2
                var start = p1 as Int
                var end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // When relativeToOriginal is false, both offsets are passed through state.H.n
                // before any check.
                if (!relativeToOriginal) {
                    start = state.H.n(start)
                }
                if (!relativeToOriginal) {
                    end = state.H.n(end)
                }
                var handled = false
                if (state.F) {
                    val selection = state.C.b
                    // The current selection packs start in the high 32 bits and end in the low 32.
                    // An identical range changes nothing and returns false.
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Out-of-range offsets also call s(false) and p(None) on state.I, but
                        // return false because no selection is pushed.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= state.C.a.m.length) {
                            // A non-empty range with relativeToOriginal false calls
                            // state.I.h(true). Every other in-range case calls s(false) and
                            // p(None) instead.
                            if (!relativeToOriginal && start != end) {
                                state.I.h(true)
                            } else {
                                val toolbar = state.I
                                toolbar.s(false)
                                toolbar.p(n1_2.None)
                            }
                            // The pushed value keeps the text of state.C.a with the range
                            // g0_2.b(start, end), and only this path returns true.
                            state.D.v.invoke(y_2(state.C.a, g0_2.b(start, end), null))
                            handled = true
                        } else {
                            val toolbar = state.I
                            toolbar.s(false)
                            toolbar.p(n1_2.None)
                        }
                    }
                }
                handled
            }
            9 -> {
                val manager = captured as v0_2
                val start = p1 as Int
                val end = p2 as Int
                val relativeToOriginal = p3 as Boolean
                // The selection and the length check use the original text when relativeToOriginal
                // is true, and the text from manager.B.d() otherwise.
                val text = if (relativeToOriginal) {
                    manager.B.a.b()
                } else {
                    manager.B.d()
                }
                val selection = text.o
                var handled = false
                // Unlike kind 8, handled is true whenever manager.E holds and the range fits, even
                // if the range equals the current selection.
                if (manager.E && Math.min(start, end) >= 0 && Math.max(start, end) <= text.n_3.length) {
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        val newSelection = g0_2.b(start, end)
                        if (!relativeToOriginal && start != end) {
                            manager.D.v(b0_2.Selection)
                        } else {
                            manager.D.v(b0_2.None)
                        }
                        // The new range is written with B.k for original-relative offsets and with
                        // B.j otherwise.
                        if (relativeToOriginal) {
                            manager.B.k(newSelection)
                        } else {
                            manager.B.j(newSelection)
                        }
                    }
                    handled = true
                }
                handled
            }
            10 -> {
                // Only p2 is read, while p1 and p3 are ignored. The callback receives y1.b_2 built
                // from change.c.
                val callback = captured as (Any?) -> Any?
                val change = p2 as q_2
                callback.invoke(y1.b_2(change.c))
                Unit
            }
            // Returns a new ComposeLambdaDispatcher of kind 15 holding captured and p2, without
            // invoking it.
            11 -> ComposeLambdaDispatcher(15, captured as yd.f_2, p2)
            else -> {
                (captured as k_2).b()
                Unit
            }
        }
    }
}
