/*
 * Wraps one of two small suspend blocks behind a case index. Case 0 switches a ModuleContext's
 * enabled state and fires its change callback. Case 1 dismisses a PopupDialog when the incoming
 * flag is false. In either case, invoke builds a fresh instance through create and then runs
 * invokeSuspend on it at once, with no suspension point.
 */
package app.transport

import basics.VoidResult

import androidx.lifecycle.SuspendBlock

import coroutines.CoroutineScope

import functions.TwoArgFunction

import results.ResultChecks

import suspension.Resumable

import ui.PopupDialog

class DismissContinuation : SuspendBlock, TwoArgFunction {

    /**
     * Set only by the constructors: 0 means receiver is a ModuleContext, 1 means it is a
     * PopupDialog.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    val receiver: Any?

    @JvmField
    var visible: Boolean = false

    constructor(moduleContext: ModuleContext, z: Boolean, continuation: Resumable?) : super(2, continuation) {
        this.caseIndex = 0
        this.receiver = moduleContext
        this.visible = z
    }

    constructor(dialog: PopupDialog, continuation: Resumable?) : super(2, continuation) {
        this.caseIndex = 1
        this.receiver = dialog
    }

    /**
     * Case 0 copies the stored flag. Case 1 takes the flag from value, so a dialog instance gets
     * its flag only here.
     */
    override fun create(value: Any?, continuation: Resumable): Resumable {
        when (this.caseIndex) {
            0 -> {
                return DismissContinuation(this.receiver as ModuleContext, this.visible, continuation)
            }
            else -> {
                val next = DismissContinuation(this.receiver as PopupDialog, continuation)
                next.visible = value as Boolean
                return next
            }
        }
    }

    /**
     * Each call builds a new block, so repeated invocations never share the visible flag.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (this.caseIndex) {
            0 -> {
                val block = create(first as CoroutineScope?, second as Resumable) as DismissContinuation
                val done = VoidResult.INSTANCE
                block.invokeSuspend(done)
                return done
            }
            else -> {
                val flag = first as Boolean
                val block = create(flag, second as Resumable) as DismissContinuation
                val done = VoidResult.INSTANCE
                block.invokeSuspend(done)
                return done
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val done = VoidResult.INSTANCE
        when (this.caseIndex) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val context = receiver as ModuleContext
                val enabled = visible
                // Cancels only on a true-to-false change for an unfinished context. For example,
                // enabled=true, visible=false, completed=false cancels, while an already disabled
                // context does not.
                if (!enabled && !context.completed && context.enabled) {
                    val handler = context.progressHandler
                    if (handler != null) {
                        handler.cancelPending()
                    }
                }
                // The state is stored and the callback fires even when the value is unchanged.
                context.enabled = enabled
                val callback = context.onEnabledChanged
                if (callback != null) {
                    (callback as Function0<*>).invoke()
                }
                return done
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                if (!visible) {
                    (receiver as PopupDialog).dismiss()
                }
                return done
            }
        }
    }
}
