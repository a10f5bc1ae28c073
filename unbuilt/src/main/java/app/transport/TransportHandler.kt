/*
 * Drives several unrelated jobs through three untyped fields (channel, busy, controller) whose
 * meaning depends on the constructor and the methods used. The jobs are a launched coroutine plus
 * its channel, type-parameter equality between two descriptors, text drag selection with a
 * remembered range, a locked listener queue, a guarded future, and shutdown and termination of a
 * transport. Each method casts the fields to the types it needs. An instance must therefore only
 * be used through the methods that match how its fields were filled, or a ClassCastException
 * follows.
 */
package app.transport

import android.os.DeadObjectException
import android.os.IInterface
import android.os.Parcel

import androidx.lifecycle.k0_2

import api.ClientHandle

import channels.BufferOverflow
import channels.SendChannel

import channelsetup.ChannelFactory

import client.ServiceClient
import client.ServiceProxy

import core.ChannelLogger
import core.ComparatorAdapter
import core.InstrumentedEntry
import core.Status

import coroutines.CoroutineBuilders
import coroutines.CoroutineScope
import coroutines.Job

import descriptors.Descriptor
import descriptors.TypeParameter

import equivalence.DescriptorEquivalence
import equivalence.DescriptorMatcher

import focus.FocusTarget

import functions.TwoArgFunction

import gmsutil.Guards
import gmsutil.ParcelableRequest

import immutable.ImmutableMap
import immutable.ImmutableSet

import input.PointerChange
import input.PointerIds

import io.grpc.internal.h2_2
import io.grpc.internal.k1_2
import io.grpc.internal.m1_2
import io.grpc.internal.o1_2
import io.grpc.internal.q1_2
import io.grpc.internal.w2_2

import iteration.IteratorWrapper

import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture

import local.DocumentReader

import model.Document
import model.Position

import parcels.ParcelCodec

import pointer.PointerEvent

import query.Query

import selection.MouseSelectionObserver
import selection.SelectionAdjustment
import selection.SelectionManager

import state.Holder

import tasks.ResultSink
import tasks.TaskHandle
import tasks.TaskListener

import text.TextRange

import textfield.HandleState

import textinput.EditorValue

import app.typesystem.TypeEqualityChecker

import util.Checks

class TransportHandler : w2_2, TypeEqualityChecker, MouseSelectionObserver {

    @JvmField
    var channel: Any? = null

    /**
     * Read as the equality flag, the double-click marker, the shutdown marker, the
     * drain-in-progress flag, and the guard for setFuture, depending on the path.
     */
    @JvmField
    var busy: Boolean = false

    @JvmField
    var controller: Any? = null

    /**
     * Creates the channel before launching, because this is passed into the launched block. The
     * launched job is kept in controller so that cancelPending can cancel it.
     */
    constructor(scope: CoroutineScope, busy: Boolean, collector: TwoArgFunction, block: ModuleContext) {
        this.busy = busy
        this.channel = ChannelFactory.create(-2, 4, BufferOverflow.SUSPEND)
        this.controller = CoroutineBuilders.launch(scope, null, k0_2(block, collector, this, null, 2), 3)
    }

    /**
     * Leaves controller null, which enqueue relies on to create its queue lazily.
     */
    constructor(channel: Any?) {
        this.channel = channel
    }

    constructor()

    /**
     * Casts both fields to Descriptor before the identity shortcut, so they must hold descriptors
     * even when first == second. Only a pair of type parameters is compared further; any other
     * pair of different types yields false.
     */
    override fun areEqual(
        first: kotlin.reflect.jvm.internal.impl.types.k0_2,
        second: kotlin.reflect.jvm.internal.impl.types.k0_2
    ): Boolean {
        val flag = busy
        val left = channel as Descriptor
        val right = controller as Descriptor
        if (first == second) {
            return true
        }
        val firstClassifier = first.j()
        val secondClassifier = second.j()
        if (firstClassifier is TypeParameter && secondClassifier is TypeParameter) {
            val matcher = DescriptorMatcher(0, left, right)
            return DescriptorEquivalence.INSTANCE.typeParametersEquivalent(firstClassifier, secondClassifier, flag, matcher)
        }
        return false
    }

    /**
     * Extends only when the text can be selected, is non-empty and has a layout result. Seeking
     * with isStart false moves the end of the selection.
     */
    override fun onExtend(position: Long, adjustment: SelectionAdjustment): Boolean {
        val manager = controller as SelectionManager
        if (manager.canSelect() && manager.textValue().annotated.text.length != 0) {
            val holder = manager.layoutHolder
            if (holder != null && holder.layoutResult() != null) {
                seekAndUpdate(manager.textValue(), position, false, adjustment)
                return true
            }
        }
        return false
    }

    /**
     * Linear search returning the pressed state of the first change whose id matches. An unknown
     * id gives false.
     */
    fun isSelected(pointerId: Long): Boolean {
        val changes = (controller as PointerEvent).changes as List<*>
        val size = changes.size
        var index = 0
        var found: Any?
        while (true) {
            if (index >= size) {
                found = null
                break
            }
            found = changes[index]
            if (PointerIds.same((found as PointerChange).id, pointerId)) {
                break
            }
            index++
        }
        val change = found as PointerChange?
        if (change != null) {
            return change.pressed
        }
        return false
    }

    /**
     * Records the drag start and resets dragIndex to -1 before seeking from that start.
     */
    override fun onStart(position: Long, adjustment: SelectionAdjustment, clickCount: Int): Boolean {
        val manager = controller as SelectionManager
        if (manager.canSelect() && manager.textValue().annotated.text.length != 0) {
            val holder = manager.layoutHolder
            if (holder != null && holder.layoutResult() != null) {
                val focus = manager.focusRequester
                if (focus != null) {
                    FocusTarget.request(focus)
                }
                manager.dragStartPosition = position
                manager.dragIndex = -1
                manager.setSelecting(true)
                val range = seekAndUpdate(manager.textValue(), manager.dragStartPosition, true, adjustment)
                // seekAndUpdate has already compared against the old stored range, so a double
                // click always leaves busy true with the new range. A later onExtend to a
                // different range clears busy, which makes onDragDone skip finishDrag.
                if (clickCount >= 2) {
                    busy = true
                    channel = TextRange(range)
                }
                return true
            }
        }
        return false
    }

    /**
     * Finishes the drag only if the double-click range is still current.
     */
    override fun onDragDone() {
        if (busy) {
            SelectionManager.finishDrag(controller as SelectionManager, channel as TextRange?)
        }
    }

    /**
     * Starts from the reader's result for the query, then inserts every document in filter under
     * its own key.
     */
    fun collectResults(filter: ImmutableSet, handler: Query, entry: Position): ImmutableMap {
        var result = (channel as DocumentReader).read(handler, entry, null)
        val iterator = filter.iterator()
        while (true) {
            val wrapper = iterator as IteratorWrapper
            if (!(wrapper.delegate as Iterator<*>).hasNext()) {
                return result
            }
            val document = wrapper.next() as Document
            result = result.insert(document.key, document)
        }
    }

    /**
     * Cancels the channel before the job, with the message carried in the CancellationException.
     */
    fun cancelPending() {
        (channel as SendChannel).cancel(CancellationException("onBack cancelled"), true)
        (controller as Job).cancel(null)
    }

    /**
     * The request is unwrapped from two nested Holders and may be null. The service is read under
     * a lock on baseClient.f, and either throw stops the call before any parcel is written.
     */
    fun invokeRemote(client: ClientHandle, sink: ResultSink) {
        val request = ((controller as Holder).value as Holder).value as ParcelableRequest?
        val baseClient: com.google.android.gms.common.internal.a_2 = client as ServiceClient
        val service: IInterface? = synchronized(baseClient.f) {
            if (baseClient.m == 5) {
                throw DeadObjectException()
            }
            if (!baseClient.a()) {
                throw IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.")
            }
            val connected = baseClient.j
            Guards.requireNonNull(connected, "Client is connected but service is null")
            connected
        }
        val proxy = service as ServiceProxy
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        @Suppress("UNUSED_VARIABLE")
        val codecFlag = ParcelCodec.flag
        // A leading 0 or 1 marks whether request data follows.
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            // Transaction code 1 with flag 1, which is the one-way flag, and no reply parcel. The
            // finally block recycles the parcel even if transact throws.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // Reached only when transact returns without throwing.
        sink.complete(null)
    }

    /**
     * Keeps the future only while busy is false, under the lock held on channel.
     */
    fun setFuture(resolver: ScheduledFuture<*>) {
        synchronized(channel!!) {
            if (!busy) {
                controller = resolver
            }
        }
    }

    fun runUpdate(isInNativeFullscreen: Boolean) {
        val subchannel = controller as q1_2
        val transport = channel as m1_2
        subchannel.k.execute(k1_2(subchannel, transport, isInNativeFullscreen))
    }

    /**
     * Sets busy before scheduling, which terminateTransport later requires through checkState.
     */
    fun shutdownTransport(status: Status) {
        val subchannel = controller as q1_2
        subchannel.i.log(2, "{0} SHUTDOWN with {1}", (channel as m1_2).e(), q1_2.i(status))
        busy = true
        subchannel.k.execute(h2_2(16, this, status))
    }

    /**
     * Must follow shutdownTransport. It removes the subchannel entry under the transport's id,
     * then schedules a k1_2 with false.
     */
    fun terminateTransport() {
        Checks.checkState("transportShutdown() must be called before transportTerminated().", busy)
        val subchannel = controller as q1_2
        val logger: ChannelLogger = subchannel.i
        val args = arrayOfNulls<Any>(1)
        val transport = channel as m1_2
        args[0] = transport.e()
        logger.log(2, "{0} Terminated", *args)
        subchannel.g.subchannels.remove(transport.e().id) as InstrumentedEntry?
        val context = subchannel.k
        context.execute(k1_2(subchannel, transport, false))
        val iterator = subchannel.j.iterator()
        // The o1_2 task is scheduled only when subchannel.j is empty.
        if (!iterator.hasNext()) {
            context.execute(o1_2(this, 1))
            return
        }
        // Any remaining listener entry is rejected.
        if (iterator.next() == null) {
            transport.getAttributes()
            throw NullPointerException()
        }
        throw ClassCastException()
    }

    /**
     * Clears busy when the new range differs from the stored one. It then shows a cursor handle
     * for a collapsed range and selection handles otherwise.
     */
    fun seekAndUpdate(value: EditorValue, position: Long, isStart: Boolean, adjustment: SelectionAdjustment): Long {
        val manager = controller as SelectionManager
        val range = SelectionManager.updateSelection(manager, value, position, isStart, false, adjustment, false)
        if (!TextRange.matches(range, channel as TextRange?)) {
            busy = false
        }
        manager.setHandleState(if (TextRange.isCollapsed(range)) HandleState.Cursor else HandleState.Selection)
        return range
    }

    /**
     * Adds to the queue under the lock held on channel, creating the deque on first use.
     */
    fun enqueue(queuedOperation: TaskListener) {
        synchronized(channel!!) {
            if (controller as ArrayDeque<*>? == null) {
                controller = ArrayDeque<TaskListener>()
            }
            @Suppress("UNCHECKED_CAST")
            (controller as ArrayDeque<TaskListener>).add(queuedOperation)
        }
    }

    /**
     * Only one caller drains at a time: busy is set under the lock, and other callers return at
     * once.
     */
    fun drainQueue(state: TaskHandle) {
        synchronized(channel!!) {
            if (controller as ArrayDeque<*>? == null || busy) {
                return
            }
            busy = true
        }
        // Listeners run outside the lock, so they may enqueue more. busy is cleared under the same
        // lock that sees the empty queue, so a concurrent enqueue is either polled here or picked
        // up by the next drainQueue.
        while (true) {
            val listener = synchronized(channel!!) {
                val next = (controller as ArrayDeque<*>).poll() as TaskListener?
                if (next == null) {
                    busy = false
                    return
                }
                next
            }
            listener.onComplete(state)
        }
    }

    companion object {
        @JvmStatic
        fun filterEntries(filter: Query, entries: ImmutableMap): ImmutableSet {
            var filtered = ImmutableSet(Collections.EMPTY_LIST, ComparatorAdapter(filter.comparator()))
            val iterator = entries.iterator()
            while (iterator.hasNext()) {
                val document = (iterator.next() as Map.Entry<*, *>).value as Document
                if (filter.matches(document)) {
                    filtered = filtered.insert(document)
                }
            }
            return filtered
        }
    }
}
