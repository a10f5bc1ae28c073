/*
 * Animates a float toward threshold, using increaseSpec when the value must rise and decreaseSpec
 * otherwise. Branch 0 works on a bare Animatable; any other branch works on an AnimationNode whose
 * frames are passed to AnimationFrameUpdate. The cast of state must match the branch, or a
 * ClassCastException is thrown.
 */
package datapack

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import menu.AnimationSpecs

class AnimationStateTask(
    private val branch: Int,
    private val state: Any?,
    private val threshold: Float
) {
    suspend operator fun invoke(scope: Any?) {
        when (branch) {
            0 -> {
                val animatable = state as Animatable<Float, AnimationVector1D>
                val target = threshold
                // The check is strictly less-than, so a value already equal to the target picks
                // decreaseSpec.
                animatable.animateTo(
                    target,
                    if (animatable.value < target) AnimationSpecs.increaseSpec else AnimationSpecs.decreaseSpec
                )
            }
            else -> {
                val node = state as AnimationNode
                val target = threshold
                // A node without an animatable does nothing, and none of the cleanup below runs.
                node.animatable?.let { animatable ->
                    animatable.animateTo(
                        target,
                        if (animatable.value < target) AnimationSpecs.increaseSpec else AnimationSpecs.decreaseSpec,
                        block = AnimationFrameUpdate(node, 1)
                    )
                    // Once fully collapsed, the running job and its state are released.
                    if (target == 0.0f) {
                        // animateTo suspends until the target is reached, so this cleanup runs
                        // only after a finished collapse; an interrupted animation throws a
                        // cancellation out of animateTo before this point.
                        node.job?.cancel(null)
                        node.job = null
                        node.current = null
                    }
                }
            }
        }
    }
}
