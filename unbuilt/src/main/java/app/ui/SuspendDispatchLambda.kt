/*
 * Emits one interaction event into an event source from a coroutine, as a two-argument suspend
 * lambda. The kind, fixed at construction, picks the event: kinds 0 and 3 emit the press event
 * itself, kind 1 a ReleaseEvent and kind 2 a CancelEvent built from it. invoke creates a fresh
 * instance through create and runs invokeSuspend. That call emits once and finishes, or returns
 * COROUTINE_SUSPENDED when the emit suspends and finishes on resume. The owner must be a
 * MutableEventSource, since every kind casts it before emitting.
 */
package app.ui

import interaction.CancelEvent
import interaction.EventSource
import interaction.MutableEventSource
import interaction.PressEvent
import interaction.ReleaseEvent

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

class SuspendDispatchLambda(
    val owner: EventSource,
    val target: PressEvent,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * The label is 0 before the emit and 1 once the emit has started; any other value ends in
     * IllegalStateException.
     */
    var resumeLabel = 0

    /**
     * Takes the same fields with the first two arguments swapped, so both orders build an
     * identical instance.
     */
    constructor(
        target: PressEvent,
        owner: EventSource,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(owner, target, completion, kind)

    /**
     * The value argument is ignored. The copy keeps owner, target and kind and starts at
     * resumeLabel 0, so the label of the instance create is called on never affects a new run.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> SuspendDispatchLambda(owner, target, completion as Continuation<Any?>, 0)
            1 -> SuspendDispatchLambda(target, owner, completion as Continuation<Any?>, 1)
            2 -> SuspendDispatchLambda(target, owner, completion as Continuation<Any?>, 2)
            else -> SuspendDispatchLambda(owner, target, completion as Continuation<Any?>, 3)
        }

    /**
     * Running the copy rather than this instance leaves this one free to be invoked again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>)
                as SuspendDispatchLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                return when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The label is set before the emit so that a resume after suspension
                        // enters branch 1 instead of emitting again.
                        resumeLabel = 1
                        if ((owner as MutableEventSource).emit(target, this) ==
                            COROUTINE_SUSPENDED
                        ) COROUTINE_SUSPENDED
                        else Unit
                    }
                    // On resume the only work left is to rethrow a failure from the emit.
                    1 -> { result.getOrThrow(); Unit }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
            }
            1 -> {
                return when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Kind 1 emits a ReleaseEvent wrapping the target rather than the target
                        // itself.
                        val likeEvent = ReleaseEvent(target)
                        resumeLabel = 1
                        if ((owner as MutableEventSource).emit(likeEvent, this) ==
                            COROUTINE_SUSPENDED
                        ) COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 -> { result.getOrThrow(); Unit }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
            }
            2 -> {
                return when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // Kind 2 does the same with a CancelEvent.
                        val moveCall = CancelEvent(target)
                        resumeLabel = 1
                        if ((owner as MutableEventSource).emit(moveCall, this) ==
                            COROUTINE_SUSPENDED
                        ) COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 -> { result.getOrThrow(); Unit }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 runs the same steps as kind 0, emitting the target
                // itself.
                return when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        if ((owner as MutableEventSource).emit(target, this) ==
                            COROUTINE_SUSPENDED
                        ) COROUTINE_SUSPENDED
                        else Unit
                    }
                    1 -> { result.getOrThrow(); Unit }
                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                }
            }
        }
    }
}
