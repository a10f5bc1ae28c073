/*
 * Runs one step of a slider animation as a suspend block, picked by caseId. Case 0 hands off to
 * SliderAnimationLauncher, while cases 1 to 3 and every other id each animate one of the owner's
 * four optional animatables toward a target derived from the owner's size and density, all using
 * the owner's shared animationSpec.
 */
package datapack

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class SliderAnimationContinuation(
    val owner: SliderAnimationOwner,
    val values: f0.e_2,
    val caseId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                // coroutineScope returns only once every coroutine the launcher starts inside it
                // has finished.
                coroutineScope(SliderAnimationLauncher(owner, values, 0))
            }
            1 -> {
                owner.firstValueAnimatable?.let { anim ->
                    val targetValue = values.a.a(owner.size, owner.density)
                    anim.animateTo(targetValue, owner.animationSpec)
                }
            }
            2 -> {
                owner.secondValueAnimatable?.let { anim ->
                    val targetValue = values.b.a(owner.size, owner.density)
                    anim.animateTo(targetValue, owner.animationSpec)
                }
            }
            3 -> {
                owner.thirdValueAnimatable?.let { anim ->
                    val targetValue = values.d.a(owner.size, owner.density)
                    anim.animateTo(targetValue, owner.animationSpec)
                }
            }
            else -> {
                // Ids other than 0 to 3 land here; when the animatable is null the step does
                // nothing.
                owner.fourthValueAnimatable?.let { anim ->
                    val targetValue = values.c.a(owner.size, owner.density)
                    anim.animateTo(targetValue, owner.animationSpec)
                }
            }
        }
    }
}
