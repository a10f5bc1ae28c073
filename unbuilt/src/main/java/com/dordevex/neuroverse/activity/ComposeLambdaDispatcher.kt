/*
 * Bundles many three-argument lambda bodies into one Function3 whose invoke switches on caseId.
 * The two constructor captures hold each branch's fixed inputs, and p1 to p3 hold its call-time
 * inputs. Every branch casts these to the types it expects, so pairing a caseId with the wrong
 * captures fails with ClassCastException only when invoked. Cases 0 to 11 forward to functions
 * that take a Composer. The remaining cases run span, route, pointer and lock logic inline.
 */
package com.dordevex.neuroverse.activity

import android.graphics.Typeface
import android.text.Spannable

import androidx.compose.foundation.layout.a1
import androidx.compose.foundation.layout.b2_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.z_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r3_2

import com.dordevex.ai_module.model.ModelData
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.ui.screens.home.bodyComponent
import com.dordevex.neuroverse.ui.screens.home.homeScreen
import com.dordevex.neuroverse.ui.screens.hub.pluginHubContent
import com.dordevex.neuroverse.ui.screens.hub.pluginItem
import com.dordevex.neuroverse.ui.screens.picker.modelPicker
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel
import com.dordevex.plugins.model.InstalledPlugin
import com.dordevex.plugins.model.PluginManifest

import app.ui.o0_2
import app.ui.te

import java.io.File

/**
 * Holds several lambda bodies in one class; [caseId] selects which one [invoke] runs
 * with the two captured values.
 */
class ComposeLambdaDispatcher(
    val caseId: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Fixes the case at 4 and stores message as firstCapture and state as secondCapture, the order
     * that case 4 casts them back in.
     */
    constructor(state: MutableState<*>, message: Message) : this(4, message, state)

    /**
     * Casts to generic types such as MutableState<ModelData> only check the raw class at runtime,
     * so a wrong element type fails later, where a value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (caseId) {
            // Cases 0 to 11 share one shape: captures first, then p1 as a scope value, p2 as the
            // Composer and p3 as an Int.
            0 -> modelPropEditor(
                firstCapture as ModelData,
                secondCapture as MutableState<ModelData>,
                p1 as t1_2,
                p2 as Composer,
                p3 as Int,
            )

            1 -> modelPropField(
                firstCapture as String,
                secondCapture as Function1<Any?, Unit>,
                p1 as z_2,
                p2 as Composer,
                p3 as Int,
            )

            2 -> tempField(
                firstCapture as String,
                secondCapture as Function3<Any?, Any?, Any?, Unit>,
                p1 as z_2,
                p2 as Composer,
                p3 as Int,
            )

            3 -> tempBar(
                firstCapture as Function1<Any?, Unit>,
                secondCapture as MutableState<*>,
                p1 as b2_2,
                p2 as Composer,
                p3 as Int,
            )

            // The callee takes the state before the message, so secondCapture is passed first
            // here.
            4 -> bodyComponent(
                secondCapture as MutableState<*>,
                firstCapture as Message,
                p1 as p.b0_2,
                p2 as Composer,
                p3 as Int,
            )

            5 -> homeScreen(
                firstCapture as ChatScreenViewModel,
                secondCapture as TTSViewModel,
                p1 as t1_2,
                p2 as Composer,
                p3 as Int,
            )

            6 -> pluginHubContent(
                firstCapture as r3_2<List<InstalledPlugin?>>,
                secondCapture as MutableState<Boolean?>,
                p1 as b2_2,
                p2 as Composer,
                p3 as Int,
            )

            7 -> pluginItem(
                firstCapture as PluginManifest,
                secondCapture as InstalledPlugin,
                p1 as p.b0_2,
                p2 as Composer,
                p3 as Int,
            )

            8 -> modelPicker(
                firstCapture as File,
                secondCapture as Function1<Any?, Unit>,
                p1 as b0.f_2,
                p2 as Composer,
                p3 as Int,
            )

            9 -> e1.k_2.f(
                firstCapture as n3.m_2,
                secondCapture as Function2<Any?, Any?, Unit>,
                p1 as a1,
                p2 as Composer,
                p3 as Int,
            )

            10 -> o0_2.d(
                firstCapture as Function3<Any?, Any?, Any?, Unit>,
                secondCapture as Function2<Any?, Any?, Unit>,
                p1 as b2_2,
                p2 as Composer,
                p3 as Int,
            )

            11 -> te.c(
                firstCapture as Function2<Any?, Any?, Unit>,
                secondCapture as Function2<Any?, Any?, Unit>,
                p1 as z_2,
                p2 as Composer,
                p3 as Int,
            )

            // Resolves the span's font into a Typeface and sets it as a span over the given range
            12 -> {
                val builder = firstCapture as Spannable
                val paint = secondCapture as androidx.sqlite.db.framework.b_2
                val baseline = p1 as b3.h0_2
                // The values named style and maxLines end up as the start and end indices of the
                // span below.
                val style = p2 as Int
                val maxLines = p3 as Int

                val fontSize = baseline.f
                // When baseline.c is null, f3.l_2.o is used, and the next two lines likewise
                // replace null fields with fixed defaults, so the resolver gets non-null arguments
                // for these three.
                val fontStyle = baseline.c ?: f3.l_2.o
                val fontSynthesis = baseline.d?.a ?: 0
                val fontFeatureSettings = baseline.e?.a ?: 65535

                val p = paint.m as j3.c_2
                val resolveMethod = (p.p as f3.f_2)
                    .b(fontSize, fontStyle, fontSynthesis, fontFeatureSettings)

                // A non-f3.t_2 result is wrapped with the previous p.u into an a5.u_2, which is
                // stored back into p.u and supplies the Typeface through d; an f3.t_2 result holds
                // the Typeface directly in l.
                val lay = if (resolveMethod !is f3.t_2) {
                    a5.u_2(resolveMethod, p.u).also {
                        p.u = it
                    }.d as Typeface
                } else {
                    resolveMethod.l as Typeface
                }

                builder.setSpan(
                    e3.b_2(1, lay),
                    style,
                    maxLines,
                    33
                )

                // The span is applied as a side effect, so the branch yields Unit.
                Unit
            }

            // Adds an argument to the route, either as a path segment or as query values
            13 -> {
                val parsedPathArguments = firstCapture as Map<String, List<String>>
                val builder = secondCapture as a5.z_2
                val indexedParsedPathParameters = p1 as Int
                val pathParameter = p2 as String
                val namedType = p3 as k5.i0_2<*>

                // The '!!' throws NullPointerException when pathParameter has no parsed values, so
                // every named parameter must be present in the map.
                val argumentValue = parsedPathArguments[pathParameter]!!

                // PATH is chosen only when namedType is not a k5.e_2 and descriptor.m returns
                // false for this index; either condition failing gives QUERY.
                val matchType = if (namedType !is k5.e_2<*> &&
                    !(builder.m as zd.a_2<*>).descriptor.m(indexedParsedPathParameters)
                ) {
                    o5.f_2.PATH
                } else {
                    o5.f_2.QUERY
                }

                when (matchType) {
                    o5.f_2.QUERY -> {
                        // Each value is added under the same name, so ["a", "b"] makes two calls
                        // to r and an empty list adds nothing.
                        argumentValue.forEach {
                            builder.r(pathParameter, it)
                        }
                    }

                    o5.f_2.PATH -> {
                        // With two values the requirement fails and IllegalArgumentException is
                        // thrown; PATH accepts exactly one.
                        require(argumentValue.size == 1) {
                            "Expected one value for argument $pathParameter, found ${argumentValue.size}" + "values instead."
                        }

                        // Extends builder.o with a slash followed by ma.o_2.o0 of the single-value
                        // list.
                        builder.o = (builder.o as String) + "/" + ma.o_2.o0(argumentValue)
                    }
                }

                Unit
            }

            // On an accepted pointer change, starts the consumer once and sends it the offset delta
            14 -> {
                val card = firstCapture as w.z0
                val scrollableState = secondCapture as l2.d_2
                val fallbackZ = p1 as k2.q_2
                val crossAxisM = p2 as k2.q_2
                val pointerOffset = p3 as y1.b_2

                // Resets card.I before the check, so it is cleared even when the change is
                // rejected.
                card.I = 0L

                // When card.C rejects fallbackZ, nothing else in this branch runs.
                if (card.C.invoke(fallbackZ) as Boolean) {
                    // H is set to true right after this check, so the startup block runs only once
                    // until something sets H back to false.
                    val shouldAnimate = card.H == false

                    if (shouldAnimate) {
                        // F is created only when null, so an existing instance is reused.
                        if (card.F == null) {
                            card.F = y8.b_2.b(Int.MAX_VALUE, 6, null)
                        }

                        card.H = true
                        od.w_2.x(card.P0(), null, w.y0(card, null), 3)
                    }

                    a.a_2.d(scrollableState, fallbackZ, 0L)

                    // The value sent is derived from crossAxisM.c and pointerOffset.a through
                    // y1.b_2.e.
                    val searchRangeX = y1.b_2.e(crossAxisM.c, pointerOffset.a)
                    val pointerVector = card.F

                    // If H was already true while F was still null, the safe call skips the send.
                    pointerVector?.t(w.e0_2(searchRangeX))
                }

                Unit
            }

            // Releases the lock for the captured owner
            15 -> {
                val mutex = firstCapture as yd.f_2

                // secondCapture is passed as the owner value for the unlock.
                mutex.unlock(secondCapture)

                Unit
            }

            // Stores the owner in the lock, then unlocks with it
            else -> {
                // Any caseId not matched above, including negative values and values over 15,
                // lands here, so a wrong id shows up as a ClassCastException on these casts.
                val offsetX = firstCapture as yd.f_2
                val crossAxisP = secondCapture as yd.b_2

                // The owner crossAxisP.m is written through yd.f_2.s before unlock is called with
                // that same value.
                yd.f_2.s.set(offsetX, crossAxisP.m)
                offsetX.unlock(crossAxisP.m)

                Unit
            }
        }
}
