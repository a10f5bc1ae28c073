/*
 * Holds one of three callbacks behind a single Function1, and the constructor used decides which
 * one runs. Kind 0 applies scale, alpha and clip to a FloatTarget. Kind 1 sets two boolean refs
 * and starts an entry animation for a back-stack entry. Kind 2 starts a drag on a Layout and
 * resets its tracking values. Captured objects sit in untyped slots and are cast back in invoke,
 * so each kind relies on its constructor filling the slots in the matching order. The refs are
 * shared with the code that created them, which sees every update.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Ref
import app.dispatch2.DispatchHandle
import app.tasks.TaskHandle
import navigation.NavBackStackEntry
import transitions.NavTransitionHelper
import layouts.Layout
import selection.SelectionPositions
import geometry.OffsetValue
import graphics.FloatTarget
import graphics.ShapeValue
import animation.TransitionState

// One callback class shared by three call sites; `kind` selects which one runs.
class TransitionLambda : Function1<Any?, Unit> {

    /**
     * Fixed by the constructor for the object's whole life. Only 0, 1 and 2 are ever assigned, and
     * invoke does nothing for any other value.
     */
    private val kind: Int
    private val capturedFlag: Boolean
    private val capturedFirst: Any?
    private val capturedSecond: Any?
    private val capturedThird: Any?
    private val capturedFourth: Any?

    constructor(
        handle: DispatchHandle,
        startRef: Ref.LongRef,
        distanceRef: Ref.LongRef,
        target: Layout,
        flag: Boolean
    ) {
        kind = 2
        capturedFirst = startRef
        capturedSecond = target
        capturedFlag = flag
        capturedThird = handle
        // Slot order differs from parameter order here: the slots hold startRef, target, handle
        // and distanceRef, matching the casts in the kind 2 branch.
        capturedFourth = distanceRef
    }

    constructor(
        firstRef: Ref.BooleanRef,
        secondRef: Ref.BooleanRef,
        helper: NavTransitionHelper,
        flag: Boolean,
        tasks: TaskHandle
    ) {
        kind = 1
        capturedFirst = firstRef
        capturedSecond = secondRef
        capturedThird = helper
        capturedFourth = tasks
        capturedFlag = flag
    }

    constructor(
        flag: Boolean,
        transitionState: TransitionState,
        clipState: MutableState<*>,
        scaleState: State<*>,
        alphaState: State<*>
    ) {
        kind = 0
        capturedFlag = flag
        capturedFirst = transitionState
        capturedSecond = clipState
        capturedThird = scaleState
        capturedFourth = alphaState
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val transition = capturedFirst as TransitionState
                val clipState = capturedSecond as MutableState<*>
                val scaleState = capturedThird as State<*>
                val alphaState = capturedFourth as State<*>
                // value must be a FloatTarget or the cast throws. With the flag set and isVisible
                // false, both scales become 0.8 and alpha becomes 0. With the flag clear, the
                // current values of scaleState and alphaState are used as they are.
                val target = value as FloatTarget
                // With the flag set, the values follow visibility instead of the animated states
                target.setScaleX(
                    if (!capturedFlag) (scaleState.value as Number).toFloat()
                    else if (transition.isVisible.value as Boolean) 1.0f else 0.8f
                )
                target.setScaleY(
                    if (!capturedFlag) (scaleState.value as Number).toFloat()
                    else if (transition.isVisible.value as Boolean) 1.0f else 0.8f
                )
                target.setAlpha(
                    if (!capturedFlag) (alphaState.value as Number).toFloat()
                    else if (transition.isVisible.value as Boolean) 1.0f else 0.0f
                )
                // The clip always follows clipState, whatever the flag says.
                target.setClip((clipState.value as ShapeValue).value)
            }
            1 -> {
                val firstRef = capturedFirst as Ref.BooleanRef
                val secondRef = capturedSecond as Ref.BooleanRef
                val helper = capturedThird as NavTransitionHelper
                val tasks = capturedFourth as TaskHandle
                val entry = value as NavBackStackEntry
                // Both refs are set to true before animateEntry is called, so their owner sees
                // them set even if that call throws.
                firstRef.element = true
                secondRef.element = true
                helper.animateEntry(entry, capturedFlag, tasks)
            }
            2 -> {
                val startRef = capturedFirst as Ref.LongRef
                val target = capturedSecond as Layout
                val handle = capturedThird as DispatchHandle
                val distanceRef = capturedFourth as Ref.LongRef
                // Any argument that is not an OffsetValue makes this cast throw.
                val offset = value as OffsetValue
                // The flag picks the position through positionFor, and adjust maps it. The result
                // is stored in startRef before startDrag reads it back, so the caller's ref and
                // the drag share one start.
                startRef.element = SelectionPositions.adjust(target.positionFor(capturedFlag))
                target.startDrag(handle, startRef.element)
                // Clearing the accumulated distance and setting previousOffset to -1 gives the new
                // drag fresh tracking values.
                distanceRef.element = 0L
                target.previousOffset = -1
            }
        }
    }
}
