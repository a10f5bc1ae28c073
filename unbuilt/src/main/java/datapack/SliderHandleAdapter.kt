/*
 * Adapts a six-argument function reference to buildPath on a Flags or a SliderControl receiver,
 * chosen by caseId, passing only the first float, isMoving and state, and returning the state it
 * was given.
 */
package datapack

import kotlin.jvm.functions.Function6

class SliderHandleAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseId: Int,
) : kotlin.jvm.internal.j_2(arity, flags, owner, receiver, name, signature),
    Function6<Float, Float, Float, y1.e_2, Boolean, z1.f0_2, z1.f0_2> {
    override fun invoke(
        arg0: Float,
        arg1: Float,
        arg2: Float,
        event: y1.e_2,
        isMoving: Boolean,
        state: z1.f0_2
    ): z1.f0_2 {
        when (caseId) {
            0 -> (receiver as Flags).buildPath(arg0, isMoving, state)
            else -> (receiver as SliderControl).buildPath(arg0, isMoving, state)
        }
        return state
    }
}
