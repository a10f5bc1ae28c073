/*
 * Suspend action tagged by type. Tags 0 and 1 run a PreferenceMigration block, routing it through
 * od.w_2.H with 1500L unless holder.a is set or the state is UserInput, then clean up. Other tags
 * update a holder's value and settle on it when accepted.
 */
package app.ui

import app.ui.lh

class TimedActionLambda(
    private val receiver: Any,
    private val argument: Any?,
    private val action: Any,
    private val type: Int
) {
    suspend operator fun invoke() {
        when (type) {
            0 -> {
                val block: PreferenceMigration = this.action as PreferenceMigration
                val state: s.t0_2? = this.argument as s.t0_2?
                val holder: lh = this.receiver as lh
                try {
                    if (!holder.a && state != s.t0_2.UserInput) {
                        od.w_2.H(1500L) { block.invoke() }
                    } else {
                        block.invoke()
                    }
                } finally {
                    // Runs even when the block throws or is cancelled; a PreventUserInput state
                    // skips the dismiss.
                    if (state != s.t0_2.PreventUserInput) {
                        holder.dismiss()
                    }
                }
            }
            1 -> {
                val block: PreferenceMigration = this.action as PreferenceMigration
                val holder: f1.a0_2 = this.receiver as f1.a0_2
                val showingState: androidx.compose.runtime.x1_2 = holder.c
                try {
                    val state: s.t0_2? = this.argument as s.t0_2?
                    if (!holder.a && state != s.t0_2.UserInput) {
                        od.w_2.H(1500L) { block.invoke() }
                    } else {
                        block.invoke()
                    }
                } finally {
                    // Unlike branch 0, the flag is reset to false whatever the state.
                    showingState.setValue(false)
                }
            }
            else -> {
                val holder: w.p_2 = this.receiver as w.p_2
                val value: Any? = this.argument
                // l takes the new value before the a_2.c call and before the acceptance check.
                holder.l.setValue(value)
                androidx.compose.foundation.gestures.a_2.c(
                    w.m_2(holder, 3),
                    w.h(this.action as Function4, holder, null, 2)
                )

                // Settle on the value only when the holder accepts it
                if ((holder.a.invoke(value) as Boolean)) {
                    // holder.a must return a Boolean. The target derived from the value feeds n.a
                    // together with k.e(), then h and f receive the value.
                    val target = holder.b().c(value)
                    holder.n.a(target, holder.k.e())
                    holder.h.setValue(value)
                    holder.f(value)
                }
            }
        }
    }
}
