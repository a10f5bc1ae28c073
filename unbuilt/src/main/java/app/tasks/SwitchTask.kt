/*
 * Defers one of many small actions behind a Function0, picked at invoke time by kind and applied
 * to arg. Each invoke casts arg to the type its branch expects and returns that branch's value,
 * which may be an object, true, Unit or null. Kind 13 does the most work: it drains every
 * listener's pending set under the runner's lock and repeats until the runner reports nothing more
 * to process. The task keeps no state of its own beyond kind and arg.
 */
package app.tasks

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.bundle.BundleFactory
import app.core.CompositionHost
import app.core.LayoutCacheOwner
import app.core.ValueProvider
import app.core.ViewHost
import app.data.ApiClient
import app.data.CursorHolder
import app.datahub.DataHubDaoImpl
import app.decode.DecodeSource
import app.decode.SourceDecoder
import app.descriptor.Descriptor
import app.descriptor.DescriptorKind
import app.descriptor.ScopedDescriptor
import datapack.DispatchFunction
import app.geometry.SelectionMath
import app.gesture.GestureMode
import app.gesture.GestureState
import app.lifecycle.HostObserver
import app.lifecycle.LifecycleHost
import app.nodes.ViewUtil
import app.observe.ReentrantRunner
import app.observe.RunnerListener
import soltavex.PluginLocalDBDaoImpl
import app.points.OffsetValue
import app.reflect.ValueSupplier
import app.saveable.SaveableHolder
import app.saveable.SavedStateEntry
import app.codec2.SerializerBuilder
import app.session.EditorSession
import app.session.TextSession
import app.source.StateSource
import app.text.TextSource
import app.timing.ResultMapper
import app.timing.TimerState
import app.units.UnitConverter
import app.widget.Controller
import app.widget.Defaults
import app.widget.InfoData
import app.widget.InfoHolder
import app.widget.ParamsSnapshot
import app.widget.ViewModelHost
import com.dordevex.plugins.db.PluginDataBaseProvider_Impl
import com.google.common.util.concurrent.a_2
import com.mp.data_hub_lib.db.DataHubDatabase_Impl

/** Deferred action chosen by [kind] and applied to [arg]. */
class SwitchTask(val kind: Int, val arg: Any?) : Function0<Any?>{
    /**
     * A mismatch between kind and arg's type fails with ClassCastException. Any kind outside 0..23
     * falls to else, which expects an ArrayList whose element 0 is a ValueSupplier. Kind 9 yields
     * null unless both contentInputs and measureParams hold values. Kind 10 throws
     * IllegalArgumentException while value is null. Kind 11 yields null when the provider wrote
     * nothing into the bundle. Kind 14 returns true even when action is null. Kinds 17 and 18 drop
     * pendingState and invalidate placement, measurement and drawing, in that order.
     */
    override fun invoke(): Any? = when (kind) {
        /* 0 */ 0 -> (arg as Array<Any?>).iterator()
        /* 1 */ 1 -> (arg as Iterable<*>).iterator()
        /* 2 */ 2 -> TextSource(arg as String)
        /* 3 */ 3 -> PluginLocalDBDaoImpl((arg as PluginDataBaseProvider_Impl))
        /* 4 */ 4 -> ResultMapper.map((arg as StateSource).current())
        /* 5 */ 5 -> (arg as TimerState).let { it.lastTick = it.tickSource?.let { source -> source.tickState.value } ?: 0L }.let { Unit }
        /* 6 */ 6 -> (arg as ValueProvider).provide()
        /* 7 */ 7 -> (((arg as ViewHost).view as View)
                .context
                .getSystemService("input_method") as InputMethodManager)
        /* 8 */ 8 -> (arg as CompositionHost).view.let { BaseInputConnection(it,false) }
        /* 9 */ 9 -> (arg as LayoutCacheOwner).cache.let { cache -> cache.contentInputs.value?.let { content -> cache.measureParams.value?.let { params -> cache.compute(content, params) } } }
        /* 10 */ 10 -> (arg as SaveableHolder).let { it.saver.save(it,it.value?: throw IllegalArgumentException("Value should be initialized")) }
        /* 11 */ 11 -> (arg as SavedStateEntry).let { entry -> BundleFactory.bundleOf(*arrayOf<Pair<String, Any?>>()).let { bundle -> entry.provider.saveInto(bundle); if (bundle.isEmpty) null else bundle } }
        // 9205357640488583168L is the unspecified offset (both coordinates NaN)
        /* 12 */ 12 -> (arg as GestureState).let { if (!it.active && it.controller.inputMode.value != GestureMode.Touch) OffsetValue(9205357640488583168L) else OffsetValue(SelectionMath.computeOffset(it.anchor,it.controller,it.handle,it.layoutSize.value.packed)) }
        /* 13 */ 13 -> {
            val runner : ReentrantRunner = arg as ReentrantRunner
            // Each pass may deliver callbacks, then asks processPending whether to go round again;
            // the loop ends on the first false.
            while (true){
                synchronized(runner.lock){
                    // The notifying flag stops a nested pass on the same thread, since
                    // synchronized lets the lock holder re-enter. A re-entrant call skips delivery
                    // but still reaches processPending.
                    if (!runner.notifying){
                        runner.notifying = true

                        try {
                            val listeners = runner.listeners
                            val items = listeners.items
                            val count = listeners.size
                            for (index in 0 until count){
                                val listener : RunnerListener = items[index] as RunnerListener
                                val pending = listener.pending
                                val callback = listener.callback
                                val elements = pending.elements
                                val metadata = pending.metadata
                                // Scanning stops at the second-to-last metadata word, so an array
                                // of size 1 gives -1 and the listener is only cleared.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var word = metadata[group]
                                        // each word holds eight control bytes; skip groups without any occupied slot
                                        if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                                            // Every group before lastGroup scans all 8 slots. When
                                            // group equals lastGroup, inv of 0 is -1 and shifting
                                            // it right by 31 gives 1, so only 7 slots are read and
                                            // the loop then breaks.
                                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slots) {
                                                // a control byte below 0x80 marks an occupied slot
                                                if ((word and 255L) < 128L) {
                                                    // Each metadata word maps to 8 elements, so group 2,
                                                    // slot 5 reads elements[21].
                                                    callback(elements[(group shl 3) + slot])
                                                }
                                                // Shifting by 8 brings the next slot's control byte
                                                // into the low byte for the test above.
                                                word = word shr 8
                                            }
                                            if (slots != 8) break
                                        }
                                        if (group == lastGroup) break
                                        ++group
                                    }
                                }
                                // The set is cleared after its callbacks run, so an item is
                                // delivered once per pass unless it is added again.
                                pending.clear()
                            }

                        }finally {
                            // Resetting the flag in finally lets later passes run even if a
                            // callback throws.
                            runner.notifying = false

                        }
                    }
                }
                if (!runner.processPending()) break
            }
            Unit
        }
        /* 14 */ 14 -> (arg as ViewModelHost).action.let { it?.invoke(); true }
        /* 15 */ 15 -> (arg as Controller).let { controller -> (ViewUtil.lookup(controller,Defaults.infoLocal) as InfoHolder?).let { info -> controller.info = info; controller.snapshot = info?.let { (it as InfoData).let { data -> ParamsSnapshot(data.primary,data.secondary,data.tertiary) } } } }.let { Unit }
        /* 16 */ 16 -> (arg as LifecycleHost).let { it.lifecycle.register(HostObserver(it, 0)); Unit }
        /* 17 */ 17 -> (arg as TextSession).let { it.pendingState = null;ViewUtil.invalidatePlacement(it);ViewUtil.invalidateMeasurement(it);ViewUtil.invalidateDrawing(it);true }
        /* 18 */ 18 -> (arg as EditorSession).let { it.pendingState = null;ViewUtil.invalidatePlacement(it);ViewUtil.invalidateMeasurement(it);ViewUtil.invalidateDrawing(it);true }
        /* 19 */ 19 -> (arg as UnitConverter).convert(125)
        /* 20 */ 20 -> (SourceDecoder.decode((arg as DecodeSource).raw()) as ApiClient)
        /* 21 */ 21 -> (arg as CursorHolder).cursor
        /* 22 */ 22 -> DataHubDaoImpl((arg as DataHubDatabase_Impl))
        /* 23 */ 23 -> (arg as SerializerBuilder).let { builder -> a_2.c("kotlinx.serialization.Polymorphic",DescriptorKind.defaultKind, arrayOf<Descriptor>(),DispatchFunction(26,builder)).let { ScopedDescriptor(it,builder.baseType) } }
        else -> ((arg as java.util.ArrayList<*>)[0] as ValueSupplier<*>).resolve()
    }
}
