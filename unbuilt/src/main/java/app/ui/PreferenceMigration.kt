/*
 * Suspend action whose integer tag picks one of five jobs: parking a continuation on one of two
 * holders after raising a flag, updating a core object and notifying its listener, deleting
 * migrated keys from SharedPreferences, or delegating to the receiver. The receiver is cast to the
 * type the chosen branch needs.
 */
package app.ui

import android.content.Context
import android.content.SharedPreferences
import app.ui.lh
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine

class PreferenceMigration(
    private val receiver: Any,
    private val type: Int
) {
    suspend operator fun invoke(): Any? {
        when (type) {
            0 -> {
                val holder: lh = this.receiver as lh
                // Suspends until the stored continuation is resumed elsewhere
                suspendCancellableCoroutine<Unit> { continuation ->
                    holder.c.c.setValue(true)
                    holder.d = continuation
                }
                return Unit
            }
            1 -> {
                val holder: f1.a0_2 = this.receiver as f1.a0_2
                // Same as branch 0, except the flag raised is holder.c itself.
                suspendCancellableCoroutine<Unit> { continuation ->
                    holder.c.setValue(true)
                    holder.e = continuation
                }
                return Unit
            }
            2 -> {
                val core: q0.m0_2 = this.receiver as q0.m0_2
                // x() runs before the listener receives the two values and before v is set true.
                core.F.x()

                val listener: u0.r_2? = core.L
                if (listener != null) {
                    (listener as u0.u_2).c(
                        core.F.a.d().n_3,
                        core.F.a.d().o
                    )
                }

                core.F.v.setValue(true)
                return Unit
            }
            3 -> {
                val migration: w4.c_2 = this.receiver as w4.c_2
                val editor: SharedPreferences.Editor =
                    (migration.e.getValue() as SharedPreferences).edit()
                val keysToDelete = migration.f
                // A null key set removes every entry; otherwise only the listed keys go, so {a, b}
                // leaves all other keys in place.
                if (keysToDelete == null) {
                    editor.clear()
                } else {
                    for (key in keysToDelete as Set<String>) {
                        editor.remove(key)
                    }
                }

                // commit writes synchronously and reports failure as false, which becomes an
                // IOException.
                if (!editor.commit()) {
                    throw IOException("Unable to delete migrated keys from SharedPreferences.")
                }

                if ((migration.e.getValue() as SharedPreferences).getAll().isEmpty()) {
                    val context: Context? = migration.c
                    if (context != null) {
                        val key: String? = migration.d
                        if (key != null) {
                            w4.a_2.a(context, key)
                        }
                    }
                }

                // After this the set is empty, not null, so running again removes nothing instead
                // of clearing everything.
                keysToDelete?.clear()
                return Unit
            }
            else -> {
                return (this.receiver as u4.u_2).invoke()
            }
        }
    }
}
