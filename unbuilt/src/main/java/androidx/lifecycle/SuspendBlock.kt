/*
 * Packages seventeen unrelated suspending tasks into one function object whose integer kind picks
 * the body that invoke runs. Each constructor fixes that kind and puts its arguments in the four
 * slots, and invoke casts the slots back to the types its branch expects, so a slot holding the
 * wrong type fails with ClassCastException only when invoke runs. The tasks cover mutex-guarded
 * blocks, lifecycle-bound work, back gestures, taps, animations, flow sharing, single-active
 * sessions, text classification, selection suggestions, scroll animation and scroll capture. The
 * flow-sharing branch builds a second instance of this class for each sharing command.
 */
package androidx.lifecycle

import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier

import androidx.collection.MutableLongObjectMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.ScalePredicate
import androidx.compose.animation.core.SeekToTargetTask
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollAnimationNode
import androidx.compose.foundation.gestures.ScrollRequest
import androidx.compose.foundation.gestures.ScrollSession
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.lazy.layout.FrameStep
import androidx.compose.foundation.lazy.layout.TapTarget
import androidx.compose.runtime.EffectTask
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.platform.withInfiniteAnimationFrameNanos
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntRect
import androidx.room.support.TapAction

import backhandler.BackGestureInstance
import backhandler.BackHandlerCallback
import backhandler.CompletionFlag
import classification.ClassificationTask
import com.dordevex.neuroverse.activity.SeekFrameUpdate
import controls.TapState
import controls.TapTracking
import counting.CountCheck
import effects.AnimationHost
import effects.AnimationLaunch
import effects.ClassifierCreation
import feedback.TapFeedback
import motion.TargetValue
import scales.ScopeSnapshot
import scrollcapture.CaptureCallback
import selection.Selection
import selection.SelectionAnchor
import selection.SelectionController
import selection.SelectionSupport
import selection.TextClassificationSource
import sessions.Session
import textfield.FocusAction
import textfield.TextFieldController
import textfield.TextInputConfig
import textfield.TextInputRequest
import textselection.PressTask
import textselection.SelectionTracker
import transitions.TargetState

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * One suspending block shared by several call sites; [kind] selects which body runs
 * and the four argument slots hold the values that body captured.
 */
class SuspendBlock private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 1: the block goes in the second slot, then the lifecycle and the minimum state,
     * and invoke must receive the CoroutineScope the work runs against.
     */
    constructor(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) :
        this(1, null, block, lifecycle, state)

    /**
     * Fills all four slots in order; only kinds 6, 9, 14 and the fallback branch read the first
     * slot.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, first, second, third, fourth)

    /**
     * Leaves the first slot null; the lazy or command-driven sharing branch uses it to build a
     * kind 10 instance with upstream, shared flow and initial value.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, second, third, fourth)

    /**
     * Leaves the first two slots null, for kinds that read only the third and fourth slots, such
     * as 4 and 8's neighbours that ignore the earlier slots.
     */
    constructor(third: Any?, fourth: Any?, kind: Int) :
        this(kind, null, null, third, fourth)

    /**
     * Builds kind 12: the factory makes each session's value from the caller's scope, and the
     * holder is shared by every instance that must replace one another's session.
     */
    constructor(
        sessionFactory: (CoroutineScope) -> Any?,
        holder: AtomicReference<Session?>,
        block: suspend (Any?) -> Any?
    ) : this(12, null, sessionFactory, holder, block)

    /**
     * Builds kind 13, which reuses or creates the source's classifier and then runs the block
     * against it.
     */
    constructor(source: TextClassificationSource, block: suspend (Any?) -> Any?) :
        this(13, null, null, source, block)

    /**
     * Builds kind 0, in which the mutex serializes every run of the block that shares it.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) :
        this(0, null, null, block, mutex)

    /**
     * The receiver is a CoroutineScope for kinds 1, 3, 4, 5, 7, 12 and 15, a
     * PlatformTextInputSession for kind 8 and a SharingCommand for kind 10; the other kinds ignore
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Most branches return Unit; kind 12 returns the block's result and kind 13 returns null
        // when classification times out.
        return when (kind) {
            0 -> {
                val block = thirdArg as suspend CoroutineScope.() -> Unit
                (fourthArg as Mutex).withLock {
                    // coroutineScope waits for any children the block launches, so the lock stays
                    // held until all of them finish, not just the block body.
                    coroutineScope(ScopedBlock(block, 0))
                }
                Unit
            }
            1 -> {
                val scope = receiver as CoroutineScope
                // Main.immediate runs the task without a redispatch when the caller is already on
                // the main thread.
                withContext(
                    Dispatchers.Main.immediate,
                    LifecycleRepeatTask(
                        thirdArg as Lifecycle,
                        fourthArg as Lifecycle.State,
                        scope,
                        secondArg as suspend CoroutineScope.() -> Unit,
                        0
                    )
                )
                Unit
            }
            2 -> {
                // A disabled callback returns before the channel is turned into a flow, so the
                // gesture's events are never consumed here.
                if (!(secondArg as BackHandlerCallback).isEnabled) {
                    return Unit
                }
                val completed = Ref.BooleanRef()
                val onBack = thirdArg as suspend (Any?) -> Any?
                val progress = (fourthArg as BackGestureInstance).channel.consumeAsFlow()
                    .onCompletion(CompletionFlag(completed, 0))
                // onCompletion runs only when a collector finishes or abandons the flow, so a
                // handler that never collects leaves the ref unchanged and reaches the exception
                // below.
                onBack(progress)
                if (!completed.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                Unit
            }
            3 -> {
                val scope = receiver as CoroutineScope
                (secondArg as PointerInputScope).awaitEachGesture(
                    TapTracking(thirdArg as TapState, fourthArg as TapFeedback, scope)
                )
                Unit
            }
            4 -> {
                val scope = receiver as CoroutineScope
                val channel = thirdArg as ReceiveChannel<TargetValue>
                // The loop ends only when the channel is closed or the caller is cancelled.
                for (received in channel) {
                    // Skip ahead to the newest value if more arrived meanwhile.
                    var latest = received
                    // Only one extra value is drained per pass: with A, B and C queued, A is
                    // received, B replaces it and is animated, and C is handled on the next pass.
                    val pending = channel.tryReceive().getOrNull()
                    if (pending != null) {
                        latest = pending
                    }
                    // Each value starts its own coroutine, so this loop never waits for an
                    // animation to finish before reading the channel again.
                    scope.launch(block = AnimationLaunch(fourthArg as AnimationHost, latest, 0))
                }
                Unit
            }
            5 -> {
                val target = thirdArg as TargetState
                val state = secondArg as SeekableTransitionState<TargetState>
                val scope = receiver as CoroutineScope
                // A differing target is handed to the seek task under the state's mutator mutex;
                // when the state has no transition nothing happens.
                if (state.targetState != target) {
                    val transition = state.transition
                    if (transition != null) {
                        state.mutatorMutex.mutate(SeekToTargetTask(transition, state, target))
                    }
                } else {
                    // Integer division turns nanoseconds into whole milliseconds, and the tween
                    // scales that by the remaining fraction: a 300 ms transition at fraction 0.5
                    // animates back to 0 over 150 ms.
                    val durationMillis = (fourthArg as Transition<*>).totalDurationNanos / 1000000
                    val start = state.fraction
                    animate(
                        start,
                        0.0f,
                        animationSpec = tween((state.fraction * durationMillis).toInt()),
                        block = SeekFrameUpdate(scope, state, target, 7)
                    )
                }
                Unit
            }
            6 -> {
                val animatable = secondArg as Animatable<Any?, *>
                // The first slot is the wanted target; when the animatable already aims there
                // nothing runs and the callback is not called.
                if (firstArg == animatable.targetValue) {
                    return Unit
                }
                // The spec and the callback are read from State at the moment of use, so later
                // changes to either are picked up; animateTo throws when interrupted, which skips
                // the callback.
                animatable.animateTo(firstArg, (thirdArg as State<AnimationSpec<Any?>>).value)
                (fourthArg as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
                Unit
            }
            7 -> {
                val scope = receiver as CoroutineScope
                // The scale starts at 1 and is shared with every frame step, which can change it
                // between frames.
                val scale = Ref.FloatRef()
                scale.element = 1.0f
                // The loop has no exit; the caller stops it only by cancelling the coroutine.
                while (true) {
                    withInfiniteAnimationFrameNanos(
                        FrameStep(thirdArg as MutableState<*>, fourthArg as InfiniteTransition, scale, scope, 9)
                    )
                    // With a zero scale, wait until the snapshot reports a usable one again.
                    if (scale.element == 0.0f) {
                        snapshotFlow(ScopeSnapshot(4, scope)).first(ScalePredicate(2))
                    }
                }
                @Suppress("UNREACHABLE_CODE")
                Unit
            }
            8 -> {
                // The effect runs with the input session as its receiver, and this branch returns
                // whatever coroutineScope returns for it.
                coroutineScope(
                    EffectTask(
                        receiver as PlatformTextInputSession,
                        secondArg as Function1<*, *>,
                        thirdArg as TextInputRequest,
                        fourthArg as TextInputConfig,
                        9
                    ) as suspend CoroutineScope.() -> Nothing
                )
            }
            9 -> {
                val controller = firstArg as TextFieldController
                val interactionSource = controller.interactionSource
                val tracker = secondArg as SelectionTracker
                val pointerScope = thirdArg as PointerInputScope
                val tapTarget = fourthArg as TapTarget
                val focusAction = FocusAction(controller, 11)
                // detectTapAndPress suspends for as long as the pointer scope keeps delivering
                // gestures, tying press tracking and the tap action to one selection tracker.
                pointerScope.detectTapAndPress(
                    PressTask(interactionSource, tracker),
                    TapAction(tapTarget, tracker, focusAction, 28)
                )
                Unit
            }
            10 -> {
                val shared = thirdArg as MutableSharedFlow<Any?>
                when (receiver as SharingCommand) {
                    // A MutableSharedFlow is a FlowCollector, so collecting upstream into it
                    // re-emits every upstream value to the shared flow's subscribers.
                    SharingCommand.START -> (secondArg as Flow<Any?>).collect(shared)
                    // Stopping needs no work here, because the caller's collectLatest cancels the
                    // START collection when this command arrives.
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        val initialValue = fourthArg
                        // NO_VALUE marks that no initial value was given: then the replay cache is
                        // emptied; otherwise the initial value is emitted so it becomes the
                        // replayed value.
                        if (initialValue === NO_VALUE) {
                            shared.resetReplayCache()
                        } else {
                            shared.tryEmit(initialValue)
                        }
                    }
                }
                Unit
            }
            11 -> {
                val started = firstArg as SharingStarted
                val upstream = secondArg as Flow<Any?>
                val shared = thirdArg as MutableSharedFlow<Any?>
                when {
                    // Eagerly starts collecting at once and never stops on its own.
                    started === SharingStarted.Eagerly -> upstream.collect(shared)
                    started === SharingStarted.Lazily -> {
                        // Lazily suspends until the subscriber count satisfies the check, then
                        // collects for good without stopping later.
                        shared.subscriptionCount.first(CountCheck(2, 5))
                        upstream.collect(shared)
                    }
                    else -> {
                        // Any other strategy is driven by its command flow, each command being
                        // handled by a kind 10 instance that shares this upstream, shared flow and
                        // initial value.
                        val onCommand = SuspendBlock(upstream, shared, fourthArg, 10)
                        started.command(shared.subscriptionCount)
                            .distinctUntilChanged()
                            .collectLatest { command -> onCommand(command) }
                    }
                }
                Unit
            }
            12 -> {
                val scope = receiver as CoroutineScope
                val holder = thirdArg as AtomicReference<Session?>
                val session = Session(
                    scope.coroutineContext.job,
                    (secondArg as (CoroutineScope) -> Any?).invoke(scope)
                )
                // A new session cancels the one it replaces before it starts.
                val previous = holder.getAndSet(session)
                if (previous != null) {
                    // Joining waits until the old job has actually finished, so the old block has
                    // finished before this block starts.
                    previous.job.cancelAndJoin()
                }
                try {
                    (fourthArg as suspend (Any?) -> Any?).invoke(session.value)
                } finally {
                    // The holder is cleared only while it still holds this session; once a newer
                    // session has replaced it, the loop exits and leaves the newer one in place.
                    while (!holder.compareAndSet(session, null) && holder.get() === session) {
                    }
                }
            }
            13 -> {
                val source = thirdArg as TextClassificationSource
                // The mutex makes concurrent callers share one classifier check and at most one
                // creation at a time.
                val classifier = source.mutex.withLock {
                    val current = source.classifier
                    if (current != null && !current.isDestroyed) {
                        current
                    } else {
                        // A null or destroyed classifier is replaced by one created within 300 ms;
                        // if creation takes longer the result is null.
                        withTimeoutOrNull(300L, ClassifierCreation(source, 2)) as TextClassifier?
                    }
                }
                // Classification gets 200 ms, and the branch returns null when that limit is
                // exceeded.
                withTimeoutOrNull(200L, ClassificationTask(classifier, fourthArg as suspend (Any?) -> Any?))
            }
            14 -> {
                val controller = firstArg as SelectionController
                val selectedText = secondArg as Ref.ObjectRef<CharSequence>
                val range = thirdArg as Ref.ObjectRef<TextRange>
                val selectableId = fourthArg as Ref.LongRef
                val registry = controller.registry
                val suggester = controller.suggester
                // The refs are read when the block runs, so it uses the text, range and selectable
                // id current at that moment rather than at construction.
                val suggested = suggester?.suggestSelection(selectedText.element, range.element)
                // Apply a suggested range only if it differs and the text is still the same.
                if (suggested != null && suggested != range.element) {
                    val selectable = registry.selectables[selectableId.element]
                    // The identity check rejects the suggestion when the selectable's text object
                    // was replaced after the suggestion was requested.
                    if (selectable != null && selectable.text() === selectedText.element) {
                        val layout = selectable.layoutResult()
                        if (layout != null) {
                            val start = suggested.start
                            val end = suggested.end
                            val id = selectableId.element
                            // Both anchors lie in the same selectable: a suggestion of 0 to 10
                            // over range 3 to 7 gives anchors at offsets 0 and 10, each with the
                            // text direction found at that offset.
                            val selection = Selection(
                                SelectionAnchor(SelectionSupport.directionAt(layout, start), start, selectableId.element),
                                SelectionAnchor(SelectionSupport.directionAt(layout, end), end, id),
                                false
                            )
                            val subselections = MutableLongObjectMap<Selection>()
                            subselections[id] = selection
                            // The whole subselection map is replaced by one holding only this
                            // selectable's entry, and only then are the controller notified and
                            // the pending selection cleared.
                            registry.subselections.value = subselections
                            controller.onSelectionChange(selection)
                            controller.pendingSelection = null
                        }
                    }
                }
                Unit
            }
            15 -> {
                val node = secondArg as ScrollAnimationNode
                val animationState = node.animationState
                // The caller's job is handed to the scroll task along with the session and
                // request.
                val job = (receiver as CoroutineScope).coroutineContext.job
                var cancellation: CancellationException? = null
                try {
                    try {
                        // isScrolling stays true for the whole scroll, whether it completes, is
                        // cancelled or fails.
                        node.isScrolling = true
                        node.scrollLogic.scroll(
                            MutatePriority.Default,
                            EffectTask(thirdArg as ScrollSession, node, fourthArg as ScrollRequest, job, 10)
                        )
                        animationState.complete()
                    } catch (e: CancellationException) {
                        cancellation = e
                        throw e
                    }
                } finally {
                    node.isScrolling = false
                    // finish receives null both after a normal completion and after a failure
                    // other than cancellation.
                    animationState.finish(cancellation)
                    node.isAnimating = false
                }
                Unit
            }
            else -> {
                // Any kind not matched above lands here; the Android Rect is copied edge by edge
                // into an IntRect for the capture, and the captured area is converted back before
                // reaching the consumer.
                val rect = thirdArg as Rect
                val captured = CaptureCallback.captureImage(
                    firstArg as CaptureCallback,
                    secondArg as ScrollCaptureSession,
                    IntRect(rect.left, rect.top, rect.right, rect.bottom)
                )
                (fourthArg as Consumer<Rect>).accept(captured.toAndroidRect())
                Unit
            }
        }
    }
}
