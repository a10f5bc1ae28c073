/*
 * Suspend callback that forwards a float value to o0_2. Tag 0 calls m with an owner's a, c and b
 * fields; other tags call l with a qh holder's state, d() and a().
 */
package app.ui

import app.ui.c4_2
import app.ui.o0_2
import app.ui.pb_2
import app.ui.qh
import app.ui.th
import app.ui.x0

class ValueChangeLambda(
    private val receiver: Any,
    private val type: Int
) {
    suspend operator fun invoke(scope: od.u_2, value: Float) {
        when (type) {
            0 -> {
                // The receiver must be both an x0 and a c4_2, or the cast throws.
                val owner: c4_2 = (this.receiver as x0) as c4_2
                o0_2.m(
                    owner.a,
                    value,
                    owner.c,
                    owner.b
                )
            }
            1 -> {
                val holder: qh = (this.receiver as pb_2).m
                o0_2.l(
                    holder.getState(),
                    value,
                    holder.d(),
                    holder.a()
                )
            }
            else -> {
                // Same call as tag 1; only the source of qh differs, th.r instead of pb_2.m.
                val holder: qh = (this.receiver as th).r
                o0_2.l(
                    holder.getState(),
                    value,
                    holder.d(),
                    holder.a()
                )
            }
        }
    }
}
