/*
 * Animates an anchored state toward the position of a target value. It is written as a
 * four-argument suspend lambda with a hand-written state machine. invoke builds a new instance
 * holding the captured state, threshold and animation spec, stores the drag scope, anchors and
 * target value in it, and starts invokeSuspend. Label 0 looks up the target's position and, when
 * that is a number, animates from the current offset. Label 1 runs only when a suspended animation
 * resumes, and just finishes.
 */
package app.ui

import animation.AnimSpec
import animation.AnimationRunner

import gestures.Anchors
import gestures.DragScope

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class FloatStateSuspendLambda(
    val outerState: AnchoredState,
    val threshold: Float,
    val animationSpec: AnimSpec,
    completion: Continuation<Any?>?
) : SuspendLambda(4, completion), Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * The label is 0 before the first step and 1 once the animation has started.
     */
    var label          = 0
    var layoutScope:      DragScope?   = null
    var animationState:   Anchors?     = null
    var sliderState:      AnchorValue? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val innerState   = p3 as AnchorValue
        val scopeState = p2 as Anchors
        val completion   = p4 as Continuation<Any?>

        val outerState = outerState
        val constrainLower = threshold
        val constrainUpper = animationSpec

        val load = FloatStateSuspendLambda(
            outerState, constrainLower, constrainUpper, completion
        )
        load.layoutScope = p1 as DragScope
        load.animationState = scopeState

        load.sliderState = innerState
        return load.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                result.getOrThrow()

                val m = layoutScope
                val velVal = animationState!!.positionOf(sliderState!!)

                // A NaN position skips the animation, and the lambda returns Unit at once.
                if (!velVal.isNaN()) {

                    val floatRef = Ref.FloatRef()
                    // A NaN current offset makes the animation start from 0.
                    floatRef.element = if (outerState.draggableState.offsetState.floatValue.isNaN()) 0f
                        else outerState.draggableState.offsetState.floatValue
                    val f        = floatRef.element
                    val callback = FloatPairCallback(m, floatRef, 0)

                    // These are cleared before suspending so the suspended instance no longer
                    // holds them; the step for label 1 never reads them.
                    layoutScope = null
                    animationState = null
                    label = 1

                    if (AnimationRunner.animate(f, velVal, threshold, animationSpec, callback, this) == coroutineSuspended) return coroutineSuspended
                }
            }
            // Rethrows any failure the animation resumed with.
            1 -> { result.getOrThrow() }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
