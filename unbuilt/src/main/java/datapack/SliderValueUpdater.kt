/*
 * Serves as a per-frame callback for a Flags slider: index 0 computes the frame, and any other
 * index copies an animatable's current value into displayedFraction. The frame path clamps and
 * eases the target fraction, seeds fractionAnimatable on first use, and launches
 * FractionAnimationTask when the target moves and no value job is running. It then updates the
 * shared state, may start settle, and wraps the results in a SliderFrame.
 */
package datapack

import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.launch

class SliderValueUpdater(
    val owner: Flags,
    val index: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (index) {
            0 -> {
                val scope = value as w1.e_2
                val sliderState = owner
                val target = sliderState.fractionProvider.invoke()
                val state = sliderState.state
                // A target of 1.3 becomes 1.0 and -0.2 becomes 0.0; the easing output is clamped
                // again, so a curve that overshoots still stays in range.
                val clampedTarget = target.coerceIn(0.0f, 1.0f)
                val extentPx = sliderState.trackWidth * scope.b()
                val trackWeightPx = sliderState.trackHeight * scope.b()
                val isStepped = sliderState.stepSize.compareTo(0.0f) > 0
                val easedTarget = sliderState.easing.invoke(clampedTarget).coerceIn(0.0f, 1.0f)
                // The first frame starts the animation at the current target
                if (sliderState.fractionAnimatable == null) {
                    sliderState.fractionAnimatable = Animatable(easedTarget)
                    sliderState.displayedFraction.f(easedTarget)
                }
                if (sliderState.isAttached) {
                    // A new animation starts only after the previous value job has completed, so a
                    // target that changes mid-animation is picked up on a later frame.
                    if (sliderState.fractionAnimatable!!.targetValue != easedTarget &&
                        (sliderState.valueJob == null || sliderState.valueJob!!.isCompleted)
                    ) {
                        sliderState.valueJob = sliderState.coroutineScope.launch(
                            block = FractionAnimationTask(sliderState, easedTarget, 1)
                        )
                    }
                }
                state.update(scope.l.e(), trackWeightPx, sliderState.trackColors.a, sliderState.valueJob != null)
                if (sliderState.lastStep != state.stepState.e()) {
                    // If the value from stepState.e() is 3, lastStep is stored as 5.
                    sliderState.lastStep = state.stepState.e().coerceAtLeast(5)
                }
                if (easedTarget > 0.0f && (sliderState.settleJob == null || sliderState.settleJob!!.isCompleted)) {
                    sliderState.settle()
                }
                return scope.a(
                    SliderFrame(
                        sliderState,
                        isStepped,
                        clampedTarget,
                        trackWeightPx,
                        extentPx
                    )
                )
            }
            else -> {
                val anim = value as Animatable<*, *>
                owner.displayedFraction.f((anim.value as Number).toFloat())
                return Unit
            }
        }
    }
}
