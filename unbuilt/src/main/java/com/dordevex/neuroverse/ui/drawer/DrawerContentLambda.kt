/*
 * Packs several drawer content builders into one Function1: mode picks which builder invoke runs,
 * and the seven untyped slots hold its arguments. invoke casts the slots back to their types and
 * passes them along with its own argument. Two secondary constructors fix the mode at 1 or 3, and
 * one takes it as a parameter. Any mode other than 0, 1 or 2 takes the last branch, which keeps a
 * float per key in clusterOf and builds an e0_2 from it.
 */
package com.dordevex.neuroverse.ui.drawer

import android.content.Context

import androidx.compose.animation.a_2
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.r3_2

import b0.f0_2

import com.dordevex.neuroverse.ui.screens.SettingsLazyContent
import com.dordevex.neuroverse.ui.screens.picker.modelPickerItems
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel

import java.io.File

import k5.j_2

import l5.i_2

import n.h0_2

import od.u_2

import p.e0_2
import p.i1_2
import p.k_2
import p.u0_2
import p.w0

// One Function1 shared by several content lambdas; mode picks which one runs.
class DrawerContentLambda private constructor(
    val mode: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?
) : Function1<Any?, Any?> {

    /**
     * Argument order matches SettingsLazyContent, so the slots need no reordering and mode is
     * fixed at 1.
     */
    constructor(
        first: MutableState<*>,
        second: r3_2<*>,
        third: Context,
        fourth: m1_2,
        fifth: u_2,
        sixth: MutableState<*>,
        seventh: MutableState<*>
    ) :
            this(1, first, second, third, fourth, fifth, sixth, seventh)

    /**
     * Takes mode explicitly, so it is the only way to build modes 0 and 2; seventh must be a
     * Function, and first comes after it.
     */
    constructor(
        second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?,
        seventh: Function<*>, first: Any?, mode: Int
    ) :
            this(mode, first, second, third, fourth, fifth, sixth, seventh)

    /**
     * Fixes mode at 3, which lands in the else branch; the arguments are given in the order that
     * branch reads them.
     */
    constructor(
        third: h0_2<String>,fourth: i_2,fifth: Function1<*, *>,
        sixth: Function1<*, *>,seventh: Function1<*, *>,
        second: r3_2<*>,first: MutableState<*>
    ) :
            this(3, first, second, third, fourth, fifth, sixth,seventh)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?): Any? {
        // Each branch casts slots to the types it expects, so a slot filled for another mode fails
        // with ClassCastException here.
        return when(mode){
            0 -> settingsDrawerItems (
                second as r3_2<*>,
                third as r3_2<*>,
                fourth as r3_2<*>,
                fifth as u_2,
                sixth as ChatScreenViewModel,
                seventh as () -> Unit,
                first as MutableState<*>,
                p0 as f0_2
            )

            1 -> SettingsLazyContent(
                first as MutableState<*>,
                second as r3_2<*>,
                third as Context,
                fourth as m1_2,
                fifth as u_2,
                sixth as MutableState<*>,
                seventh as MutableState<*>,
                p0 as f0_2
            )

            2 -> modelPickerItems (
                second as File?,
                third as String,
                fourth as String,
                fifth as List<*>,
                sixth as (Any?) -> Unit,
                seventh as (Any?) -> Unit,
                first as (Any?) -> Unit,
                p0 as f0_2

            )

            else -> {
                val clusterOf = third as h0_2<String>
                val reorderState = fourth as i_2
                val clusterId = fifth as Function1<Any?, u0_2>
                val enterFloat = sixth as Function1<Any?, w0>
                val exitFloat = seventh as Function1<Any?, i1_2?>
                val animationScope = second as r3_2<List<*>>
                val backStack = first as MutableState<Boolean>
                val entry = p0 as a_2<*>

                // Only an entry whose a() is in animationScope's list gets a stored float; any
                // other entry gets the fixed k_2 result.
                if (animationScope.value.contains(entry.a())){
                    val key = (entry.a() as j_2).q
                    // A non-negative b(key) indexes c; otherwise d(key, 0f) runs and the float
                    // starts at 0f.
                    var float = clusterOf.b(key).takeIf { it >= 0 }?.let { clusterOf.c[it] } ?: run {
                        clusterOf.d(key, 0f)
                        0f
                    }

                    // When the entry changes, the stored value moves one step down if either flag is set, else one step up
                    if ((entry.c() as j_2).q != (entry.a() as j_2).q){
                        if (reorderState.c.value as Boolean || backStack.value){
                            float--
                        }else{
                            float++
                        }
                    }

                    // The float is stored under c()'s key, not a()'s; e.g. 2f with keys differing
                    // and both flags false stores and passes 3f.
                    clusterOf.d((entry.c() as j_2).q,float)

                    e0_2(
                        clusterId.invoke(entry),
                        enterFloat.invoke(entry),
                        float,
                        exitFloat.invoke(entry)
                    )
                }else{
                    // No state is read or written on this path.
                    k_2.a(u0_2.a, w0.a)
                }
            }
        }
    }
}
