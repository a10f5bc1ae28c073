/*
 * Moves an AnimationHolder's value toward targetSize as a resumable coroutine body. The variant
 * decides how config is read: 0 reads it as a ComposerMutex and 1 as a TransitionConfig. invoke
 * builds a fresh instance through create and runs invokeSuspend on it. invokeSuspend is a
 * label-driven state machine that returns COROUTINE_SUSPENDED when the called animation suspends,
 * and it is re-entered with the result when that animation resumes it. Nothing is animated if the
 * holder already equals Dp(targetSize).
 */
package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import units.Dp
import animation.AnimationHolder
import motion.FadeSpec
import motion.KeyframeSpec
import motion.MotionSpec
import motion.SpringSpec
import motion.TweenSpec
import datapack.SpecAnimations
import kotlinx.coroutines.CoroutineScope

class AnimationSuspendLambda(

    private val stateHolder: AnimationHolder,
    private val targetSize: Float,
    private val animated: Boolean,
    private val config: Any?,
    private val motionSpec: MotionSpec?,
    completion: Continuation<Any?>?,
    private val variant: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the first run, 1 after suspending in animateTo, and 2 after
     * suspending in SpecAnimations.animate; any other value makes invokeSuspend throw
     * IllegalStateException.
     */
    private var resumeLabel: Int = 0

    /**
     * Copies every captured argument into a new instance bound to completion, so each start gets
     * its own resumeLabel beginning at 0; the value argument is not stored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> AnimationSuspendLambda(
                stateHolder, targetSize, animated, config as ComposerMutex, motionSpec,
                completion as Continuation<Any?>?, 0
            )
            else -> AnimationSuspendLambda(
                stateHolder, targetSize, animated, config as TransitionConfig,
                motionSpec, completion as Continuation<Any?>?, 1
            )
        }
    }

    /**
     * Going through create means repeated invocations never share one state machine or its label.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        return (create(scope, completion) as AnimationSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (variant) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        throwOnFailure(result)
                        if (stateHolder.state.value != Dp(targetSize)) {
                            if (!animated) {
                                // The label is set before the call so that a resumption after
                                // suspension lands in the 1 branch instead of repeating the
                                // comparison and starting another animation.
                                resumeLabel = 1
                                if (stateHolder.animateTo(Dp(targetSize), this) === suspended) {
                                    return suspended
                                }
                            } else {
                                // Pick the starting spec from the value the holder currently rests at
                                val currentValue = stateHolder.state.value
                                // The first matching config value wins: a current value equal to
                                // both tweenValue and springValue yields TweenSpec(0L). When
                                // nothing matches, null is passed as the starting spec.
                                val transitionSpec: MotionSpec? = when (currentValue) {
                                    (config as ComposerMutex).tweenValue -> TweenSpec(0L)
                                    config.springValue -> SpringSpec()
                                    config.keyframeValue -> KeyframeSpec()
                                    else -> null
                                }
                                resumeLabel = 2
                                if (SpecAnimations.animate(
                                        stateHolder,
                                        targetSize,
                                        transitionSpec,
                                        motionSpec,
                                        this
                                    ) === suspended
                                ) {
                                    return suspended
                                }
                            }
                        }
                        Unit
                    }
                    // Reached only on resumption after either animation: a failure carried in
                    // result is rethrown, otherwise the body finishes with Unit.
                    1, 2 -> {
                        throwOnFailure(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        throwOnFailure(result)
                        if (stateHolder.state.value != Dp(targetSize)) {
                            if (!animated) {
                                resumeLabel = 1
                                if (stateHolder.animateTo(Dp(targetSize), this) === suspended) {
                                    return suspended
                                }
                            } else {
                                // Pick the starting spec from the value the holder currently rests at
                                val currentValue = stateHolder.state.value
                                val transitionSpec: MotionSpec? = when (currentValue) {
                                    (config as TransitionConfig).tweenValue -> TweenSpec(0L)
                                    config.springValue -> SpringSpec()
                                    config.keyframeValue -> KeyframeSpec()
                                    // Only this variant checks offsetValue, mapping a holder
                                    // resting there to FadeSpec; otherwise the flow matches
                                    // variant 0.
                                    config.offsetValue -> FadeSpec()
                                    else -> null
                                }
                                resumeLabel = 2
                                if (SpecAnimations.animate(
                                        stateHolder,
                                        targetSize,
                                        transitionSpec,
                                        motionSpec,
                                        this
                                    ) === suspended
                                ) {
                                    return suspended
                                }
                            }
                        }
                        Unit
                    }
                    1, 2 -> {
                        throwOnFailure(result)
                        Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
        }
    }
}
