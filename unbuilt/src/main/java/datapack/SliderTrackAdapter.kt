/*
 * Adapts a five-argument function reference to the receiver's track painter, casting the receiver
 * to Flags for caseId 0 and to SliderControl otherwise; a null painter skips toPath, and the given
 * state is returned.
 */
package datapack

import kotlin.jvm.functions.Function5

class SliderTrackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature),
    Function5<Float, Float, Float, y1.e_2, z1.f0_2, z1.f0_2> {
    override fun invoke(arg0: Float, arg1: Float, arg2: Float, event: y1.e_2, state: z1.f0_2): z1.f0_2 {
        when (caseId) {
            0 -> (receiver as Flags).state.trackPainter?.toPath(state)
            else -> (receiver as SliderControl).state.trackPainter?.toPath(state)
        }
        return state
    }
}
