/*
 * Loops an owner's animatable from startOffset up to startOffset + 1 forever, restarting at each
 * end. animationId is used as the tween duration in milliseconds, and the easing is linear.
 */
package datapack

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.o0_2
import kotlinx.coroutines.CoroutineScope

class FloatAnimationTask(
    private val owner: AnimationOwner,
    private val startOffset: Float,
    private val animationId: Int
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val animatable = owner.animatable ?: return

        val start = startOffset
        val end = start + 1f

        animatable.updateBounds(start, end)

        val spec = infiniteRepeatable(
            tween(animationId, easing = LinearEasing),
            RepeatMode.Restart
        )
        val onFrame = o0_2(27, owner)
        // The spec never ends, so this call only returns through cancellation; updateBounds above
        // limits the value to start..end.
        animatable.animateTo(end, spec, block = onFrame)
    }
}
