/*
 * Bundles one of many small actions into a single zero-argument function object, so that one class
 * can serve as callback, effect or factory across unrelated code. The constructor stores an action
 * number and two untyped operands, and each call to invoke casts those operands to the types that
 * action expects and runs it. Results range from Unit and Boolean flags to built objects, maps,
 * lists and numbers. Apart from the operands, some actions also mutate state of their own, such as
 * the Ref holders, a MutableState or a back-stack holder.
 */
package androidx.compose.foundation.lazy.layout

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityManager
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.a3_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.u2
import apicompat.ListenerAdapters
import channels.EventSink
import com.dordevex.ai_module.model.ModelData
import com.dordevex.neuroverse.ui.screens.home.handleBottomBarClick
import com.dordevex.neuroverse.ui.screens.home.selectTopBarModel
import com.dordevex.neuroverse.ui.screens.hub.handlePluginHubAction
import com.dordevex.neuroverse.ui.screens.picker.pickModelFile
import com.dordevex.neuroverse.ui.screens.picker.updateModelPickerState
import control.ScreenController
import descriptors.DescriptorKinds
import descriptors.TypeDescriptor
import drawing.DrawInvalidation
import events.InputEvent
import focusable.BoundsNode
import geometry.BoundsMath
import hashcollections.FlatHashSet
import indexing.IndexRange
import java.io.File
import jsonchecks.JsonDescriptorChecks
import jsonformat.AlternativeNames
import jsonformat.JsonFormat
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.internal.JsonException
import layoutinfo.Coordinates
import layoutitems.ItemContent
import layoutitems.ItemIntervals
import lazylist.ListIntervalContent
import lazylist.ListItemProvider
import lazylist.ListScrollState
import linktext.AnnotatorScope
import linktext.LinkScope
import material.DragState
import material.DragValue
import material.FadeState
import material.MessageKey
import material.TooltipController
import navhost.EntryNavigator
import navigation.BackStackEntry
import navigation.BackStackHolder
import nodes.NodeLocals
import optionscompat.BackgroundStartOptions
import platform.AccessibilityApi33
import platform.AccessibilityListener
import platform.ShowTooltipTask
import platformui.AndroidUriOpener
import platformui.PlatformLocals
import platformui.UriOpener
import platformui.WindowStateImpl
import richtext.LinkTarget
import richtext.StyledRange
import richtext.StyledText
import richtext.TextRangeOps
import richtext.UrlTarget
import selection.SelectionState
import serialization.EnumCodec
import serialization.EnumShape
import serialization.GeneratedShape
import slotinspect.SlotGroupData
import textfield.CursorNode
import textfield.TextFieldNode
import textformat.TextFormatter
import textinput.TextFieldSnapshot
import transfer.TransferEvent
import transfer.TransferNode
import units.PackedUnit
import androidx.compose.runtime.MutableState

/**
 * Instances hold no state besides l, m and n, so running the same instance again repeats the same
 * action on the same operands; a wrong pairing of l with operand types fails only at call time
 * with a ClassCastException.
 */
class s1_2(
    @JvmField val l: Int,
    @JvmField val m: Any?,
    @JvmField val n: Any?
) : () -> Any? {

    /**
     * Picks the branch by l; any value other than 0 through 28 falls into the else branch, so it
     * must be paired with a SelectionState and a TextFieldNode.
     */
    override fun invoke(): Any? {
        return when (l) {
            0 -> r1_2(m as ItemContent, emptyMap(), n as ItemIntervals)
            1 -> {
                val key = m as FlatHashSet
                val collector = n as androidx.compose.runtime.c0_2
                val keys = key.elements
                val map = key.metadata
                // Metadata words cover eight slots each; with fewer than two metadata words
                // lastChunk is negative and no key is visited.
                val lastChunk = map.size - 2
                if (lastChunk >= 0) {
                    var chunkIndex = 0
                    // Walk the metadata chunks and visit every occupied slot.
                    outer@ while (true) {
                        var metaChunk = map[chunkIndex]
                        // When the masked test equals the constant, the whole chunk is skipped
                        // without looking at its eight bytes.
                        if ((((metaChunk.inv() shl 7) and metaChunk) and -9187201950435737472L) != -9187201950435737472L) {
                            // Gives 8 for every chunk before the last and 7 for the last one: for
                            // chunkIndex 0 and lastChunk 2, (0 - 2).inv() is 1 and shifts to 0,
                            // while for chunkIndex 2 the difference 0 inverts to -1 and shifts to
                            // 1.
                            val lastSlot = 8 - ((chunkIndex - lastChunk).inv() ushr 31)
                            for (i in 0 until lastSlot) {
                                // Each slot's metadata sits in the low byte; a value below 128
                                // marks the slot whose key is passed to the collector, and the
                                // shift below brings the next slot's byte down.
                                if ((metaChunk and 0xffL) < 128L) {
                                    // Element index is chunk times eight plus slot, so slot 3 of
                                    // chunk 2 reads keys[19].
                                    collector.B(keys[(chunkIndex shl 3) + i])
                                }
                                metaChunk = metaChunk shr 8
                            }
                            // Only the last chunk has fewer than eight slots, so this ends the
                            // walk there just as the lastChunk check below does.
                            if (lastSlot != 8) break@outer
                        }
                        if (chunkIndex != lastChunk) {
                            chunkIndex++
                        } else {
                            break@outer
                        }
                    }
                }
                Unit
            }
            2 -> {
                val callback = m as androidx.compose.runtime.tooling.c_2
                val local = n
                val data = callback.l
                val slots = data.c
                var result: Collection<Any?> = emptyList()
                // When data.C is false no search runs and the empty list is returned.
                if (data.C) {
                    val origins = slots.k()
                    var found: androidx.compose.runtime.tooling.g_2? = null
                    // The reader from k() has c() called in the finally block, so it runs even if
                    // a cast or lookup inside the search throws.
                    try {
                        var slot = 0
                        // Find the first group whose key or one of its slots holds the target.
                        search@ while (slot < slots.m) {
                            if (origins.l(slot)) {
                                val group = origins.n(slot)
                                // A match is either the value itself or a u2 whose a field is that
                                // value, which lets wrapped entries count as hits.
                                if (group === local || (group as? u2<*>)?.a === local) {
                                    // A null index records a match on the group itself rather than
                                    // on one of its slots.
                                    found = androidx.compose.runtime.tooling.g_2(slot, null)
                                    break@search
                                }
                            }
                            val groups = origins.b
                            val slotStart = a3_2.c(groups, slot)
                            val next = slot + 1
                            // The slot count is the next group's slot start read from groups, or
                            // origins.e for the final group, minus this group's start.
                            val slotCount = (if (next < origins.c) groups[next * 5 + 4] else origins.e) - slotStart
                            for (index in 0 until slotCount) {
                                val value = origins.h(slot, index)
                                if (value === local || (value as? u2<*>)?.a === local) {
                                    found = androidx.compose.runtime.tooling.g_2(slot, index)
                                    break@search
                                }
                            }
                            slot = next
                        }
                    } finally {
                        origins.c()
                    }
                    if (found != null) {
                        val group = found.a
                        val index = found.b
                        // data.C is tested again and a fresh reader is opened for the read,
                        // separate from the one used for the search.
                        if (data.C) {
                            val origin = slots.k()
                            try {
                                result = SlotGroupData.readGroupData(origin, group, index)
                            } finally {
                                origin.c()
                            }
                        }
                        // data.G() is appended only when a match was found; without one the result
                        // stays empty.
                        result = result + data.G()
                    }
                }
                result
            }
            3 -> {
                val modifier = m as androidx.compose.runtime.n0_2
                val placed = n as ListScrollState
                val scope = modifier.value as ListIntervalContent
                val item = (placed.position.rangeState as a1).value as IndexRange
                // The index derived from the current range and the interval content is handed to
                // the provider together with the state and content it came from.
                val index = v1_2(item, scope)
                ListItemProvider(placed, scope, index)
            }
            4 -> handleBottomBarClick(m as Function0<*>, n as Context)
            5 -> selectTopBarModel(m as Function1<*, *>, n as ModelData)
            6 -> handlePluginHubAction(m as ScreenController, n as MutableState)
            7 -> pickModelFile(m as Function1<*, *>, n as File)
            8 -> updateModelPickerState(
                n as MutableState,
                m as String
            )
            9 -> {
                val branches = m as EnumCodec
                val selectedName = n as String
                val elements = branches.values
                // The shape is sized to the number of enum values and then gets one element per
                // value, in the order the codec lists them, each added with false.
                val result: GeneratedShape = EnumShape(selectedName, elements.size)
                for (branch in elements) result.addElement(branch.name, false)
                result
            }
            10 -> DragState(m as DragValue, n as Function1<*, *>)
            11 -> {
                val border = m as DragState
                val expanded = (n as androidx.compose.runtime.t1_2).e()
                ((border.offset.e() - expanded) / (0.0f - expanded)).coerceIn(0.0f, 1.0f)
            }
            12 -> {
                val colorInfo = m as MessageKey
                val palette = n as FadeState
                // Nothing happens when the key is already the current one; otherwise matching
                // items are removed before the scope's parent is told about it.
                if (colorInfo != palette.currentKey) {
                    palette.items.removeAll(
                        androidx.compose.foundation.layout.o0_2(25, colorInfo)
                    )
                    val selectionScope = palette.scope
                    if (selectionScope != null) {
                        val subSession = selectionScope as l2_2
                        // A scope without a parent only has its items filtered.
                        val parentSession = subSession.a
                        if (parentSession != null) parentSession.t(subSession, null)
                    }
                }
                Unit
            }
            13 -> {
                val receiver = m as AccessibilityListener
                val manager = n as AccessibilityManager
                // Unregisters everything the listener may have registered; each optional listener
                // is removed only when it is present.
                manager.removeAccessibilityStateChangeListener(receiver)
                val touchExplorationStateChangeListener = receiver.touchListener
                if (touchExplorationStateChangeListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener)
                }
                // The services listener is only removed on API 33 and above, through an adapter
                // that converts it to the platform's listener type.
                if (Build.VERSION.SDK_INT >= 33) {
                    val accessibilityServicesStateChangeListener = receiver.servicesListener
                    if (accessibilityServicesStateChangeListener != null) {
                        AccessibilityApi33.removeServicesListener(
                            manager,
                            ListenerAdapters.asServicesListener(accessibilityServicesStateChangeListener)
                        )
                    }
                }
                Unit
            }
            14 -> {
                (m as EventSink).offer(n as InputEvent)
                Unit
            }
            15 -> {
                (m as CoroutineScope).launch(block = ShowTooltipTask(n as TooltipController, null, 0))
                true
            }
            16 -> {
                val descriptor = m as TypeDescriptor
                val json = n as JsonFormat
                val builder = LinkedHashMap<String, Int>()
                // Validation runs before any names are collected, so a failure there ends the call
                // before the loop.
                JsonDescriptorChecks.validate(descriptor, json)
                val elementsCount = descriptor.elementCount()
                for (index in 0 until elementsCount) {
                    val namesMap = descriptor.elementAnnotations(index)
                        .filterIsInstance<AlternativeNames>()
                        .singleOrNull()
                    if (namesMap != null) {
                        for (name in namesMap.names) {
                            val kind = if (descriptor.kind() == DescriptorKinds.ENUM) "enum value" else "property"
                            // Each name may map to one element only: with names a and b on element
                            // 0 and b on element 2, the b of element 2 throws and names both
                            // elements; a name listed twice on the same element throws as well.
                            if (builder.containsKey(name)) {
                                throw JsonException(
                                    "The suggested name '" + name + "' for " + kind + " " + descriptor.elementName(index) +
                                        " is already one of the names for " + kind + " " +
                                        descriptor.elementName(builder.getValue(name)) + " in " + descriptor
                                )
                            }
                            builder[name] = index
                        }
                    }
                }
                // An empty builder is swapped for emptyMap, so callers always get a map and never
                // null.
                if (builder.isEmpty()) emptyMap<String, Int>() else builder
            }
            17 -> {
                val changed = m as TextFieldSnapshot
                val self = n as MutableState
                // Only the selection range and composition are compared, so a snapshot that
                // differs in other fields alone leaves the state untouched.
                if (
                    !TextRangeOps.sameRange(changed.selection, (self.value as TextFieldSnapshot).selection) ||
                    changed.composition != (self.value as TextFieldSnapshot).composition
                ) {
                    self.value = changed
                }
                Unit
            }
            18 -> {
                val props = m as LinkScope?
                var build = n as StyledText
                if (props != null) {
                    val listeners = props.annotators
                    // With no annotators the stored text is used as is; otherwise each annotator
                    // runs in order on a shared AnnotatorScope and its resulting text is taken.
                    val annotated: StyledText? = if (listeners.isEmpty()) {
                        props.text
                    } else {
                        val snapshot = props.text
                        val d2 = AnnotatorScope(snapshot)
                        for (i in 0 until listeners.size) (listeners[i] as Function1<Any?, Any?>).invoke(d2)
                        d2.styledText
                    }
                    // The computed text is stored back on the scope; when it is null the original
                    // n is returned unchanged.
                    props.text = annotated
                    if (annotated != null) build = annotated
                }
                build
            }
            19 -> {
                val eventSource = m as StyledRange
                val nav = n as UriOpener
                val target = eventSource.item as LinkTarget
                // Ranges whose item is not a UrlTarget are ignored.
                if (target is UrlTarget) {
                    try {
                        val url = target.url
                        // The opener is cast to AndroidUriOpener, so a different UriOpener makes
                        // the cast throw ClassCastException, which the catch below does not
                        // handle.
                        val opener = nav as AndroidUriOpener
                        try {
                            opener.context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                        } catch (e: ActivityNotFoundException) {
                            // ActivityNotFoundException is wrapped so that the outer catch, which
                            // only handles IllegalArgumentException, drops it.
                            throw IllegalArgumentException("Can't open $url.", e)
                        }
                    } catch (t: IllegalArgumentException) {
                        // A link that cannot be opened is ignored.
                    }
                }
                Unit
            }
            20 -> {
                val self = m as BackStackHolder
                val child = n as BackStackEntry
                // Reading and replacing the entry list under self.lock keeps two callers from
                // rebuilding it from the same old list.
                synchronized(self.lock) {
                    val sd = self.entries
                    // Keep only the entries above the given one.
                    val kept = ArrayList<Any?>()
                    for (entry in sd.value as Iterable<*>) {
                        // Copying stops at the first entry equal to the given one, which is itself
                        // left out; if no entry matches, every entry is kept.
                        if (entry as BackStackEntry == child) break
                        kept.add(entry)
                    }
                    sd.updateState(null, kept)
                }
                Unit
            }
            21 -> {
                (m as Ref.ObjectRef<Any?>).element = (n as () -> Any?)()
                Unit
            }
            22 -> {
                // The coordinates come from calling the supplied function now, and the bounds
                // measured against them are packed into a single value.
                PackedUnit(BoundsMath.toPacked((m as BoundsNode).localBounds((n as () -> Any?)() as Coordinates)))
            }
            23 -> {
                val node = m as TransferNode
                node.onEvent(n as TransferEvent)
                Unit
            }
            24 -> {
                val ctx = m as Context
                val classification = n as TextClassification
                val text = classification.text
                // The request code is the text's hash, or 0 when there is no text, so equal texts
                // share a request code.
                val pendingIntent = PendingIntent.getActivity(
                    ctx,
                    text?.hashCode() ?: 0,
                    classification.intent,
                    201326592
                )
                // On API 34 and above the intent is sent with options prepared by
                // BackgroundStartOptions, and a cancelled intent is logged rather than thrown.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        pendingIntent.send(BackgroundStartOptions.prepare(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    // Below API 34 it is sent without options, and a CanceledException is not
                    // caught here.
                    pendingIntent.send()
                }
                Unit
            }
            25 -> {
                (m as EntryNavigator).updateEntry(n as BackStackEntry, false)
                Unit
            }
            26 -> {
                (m as TextFormatter).format(n as CharSequence)
            }
            27 -> {
                (m as EventSink).offer(n)
                Unit
            }
            28 -> {
                val selection = m as CursorNode
                val keyLater = n as Ref.IntRef
                // The tracker is touched before the focus check, so it runs even when the node is
                // inactive.
                selection.tracker.touch()
                val isFocused =
                    if (selection.isActive &&
                        (NodeLocals.currentValueOf(selection, PlatformLocals.localWindowState) as WindowStateImpl).isFocused()
                    ) 1
                    else 2
                val keyStart = keyLater.element
                // The holder's sign flips on each call: starting at 3 with focus this returns 3
                // and leaves -3, and a following unfocused call returns -6 and leaves 3.
                keyLater.element = keyStart * -1
                isFocused * keyStart
            }
            else -> {
                val placed = m as SelectionState
                val placementPlacedScope = n as TextFieldNode
                // Drawing is invalidated only when the selection is not suppressed and the inner
                // node is attached, so a detached node never reaches its owner.
                if (!placed.suppressed) {
                    val inner = placementPlacedScope.innerNode
                    if (inner.isAttached) {
                        DrawInvalidation.invalidate(inner.owner)
                    }
                }
                Unit
            }
        }
    }

    /**
     * Ignores the LinkScope argument and builds the link-opening action with the range and opener
     * as operands.
     */
    constructor(
        linkScope: LinkScope,
        first: StyledRange,
        second: UriOpener
    ) : this(19, first, second)

    /**
     * The flag is not kept; only the holder and entry become operands of the back-stack trimming
     * action.
     */
    constructor(
        first: BackStackHolder,
        second: BackStackEntry,
        flag: Boolean
    ) : this(20, first, second)
}
