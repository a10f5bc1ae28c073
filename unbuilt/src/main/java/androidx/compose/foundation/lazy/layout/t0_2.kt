/*
 * Packs many unrelated two-argument callbacks into one class. The selector l picks a branch, and
 * that branch casts the captured m and n and the two call arguments to the types it needs. Most
 * branches pass them straight on to a composable content function. The others do one of these
 * jobs: measure lazy-layout items, settle values taken out of a slot table, push scroll deltas,
 * finish a dataset load or switch, or fill a text context menu. A creation site that pairs a
 * selector with the wrong captured types fails with a cast exception only when the lambda is
 * called.
 */
package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.util.Log
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.l2_2
import androidx.compose.runtime.m1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.r3_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u2
import androidx.compose.runtime.x_2
import brain.BrainData
import com.dordevex.neuroverse.activity.SetupActivity
import com.dordevex.neuroverse.activity.setupContent
import com.dordevex.neuroverse.ui.screens.home.datasetBottomBar
import com.dordevex.neuroverse.ui.screens.home.homeScreenContent
import com.dordevex.neuroverse.ui.screens.home.ragResultBody
import com.dordevex.neuroverse.ui.screens.hub.pluginItemContent
import com.dordevex.neuroverse.ui.screens.hub.pluginListContent
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel
import com.mp.data_hub_lib.DataNativeLib
import com.mp.data_hub_lib.model.DataSetModel
import com.mp.data_hub_lib.model.RagResult
import com.mp.plugin_api.api.PluginApi
import common.UnitValue
import components.ComponentColors
import components.LabeledContent
import components.SlotContent
import components.SlotSpec
import datasets.ModuleContext
import gestures.ScrollDispatcher
import lambdas.ComposableLambda2
import lambdas.ComposableLambda3
import measure.SubcomposeScope
import menu.MenuBuilder
import app.transport.PluginHubState
import scroll.ScrollSession
import selection.FieldSelectionState
import selection.MenuCallbacks
import shapes.ShapeSpec
import slots.RememberTracker
import style.StyleSpec
import app.task.StateHolder
import text.TextChecks
import textmodel.Ranges
import textmodel.TextRangeValue
import textselect.SelectionManager
import textselect.TextMenuItems
import unit.PackedConstraints
import widgets.DualSlots
import widgets.EntryPanel
import widgets.EntrySpec
import widgets.LeadingSpec
import widgets.ListSpec
import app.ui.PluginScreens
import widgets.ShapedSurface
import widgets.SlotRow
import widgets.SlotRowSpec
import widgets.StatefulContent
import widgets.StatefulList
import widgets.ThemeSpec
import widgets.ThemedContent
import widgets.TrailingSpec
import kotlin.jvm.functions.Function1

// Two-argument lambda whose body is chosen by l; m and n are the captured values.
class t0_2(@JvmField val l: Int, @JvmField val m: Any?, @JvmField val n: Any?) : ComposableLambda2 {
    /**
     * Every branch returns either the delegate's result or the shared unit instance. A selector
     * outside 0..25 falls through to the plugin content branch.
     */
    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (this.l) {
            0 -> {
                val itemFactory = this.m as l0_2
                val policy = this.n as x0
                val scope = arg0 as SubcomposeScope
                val constraints = arg1 as PackedConstraints
                // The item factory and the subcompose scope are wrapped in a y0. The policy then
                // measures it against the raw long held inside the packed constraints; v0_2 is one
                // x0 policy that takes this call.
                return policy.a(y0(itemFactory, scope), constraints.value)
            }
            1 -> {
                val tracker = this.m as RememberTracker
                val slots = this.n as b3_2
                val index = arg0 as Int
                // The value is handled by its type. An m_2 is added to the tracker's lifecycle
                // callbacks. A u2 goes to x_2.f with the slots and index and is then forgotten,
                // unless its a is an s_2, in which case nothing runs. An l2_2 goes to x_2.f and
                // then has d called. Any other value is ignored.
                if (arg1 is m_2) {
                    tracker.lifecycleCallbacks.add(arg1)
                } else if (arg1 is u2) {
                    if (arg1.a !is s_2) {
                        x_2.f(slots, index, arg1)
                        tracker.forget(arg1)
                    }
                } else if (arg1 is l2_2) {
                    x_2.f(slots, index, arg1)
                    arg1.d()
                }
                return UnitValue.instance
            }
            2 -> {
                val consumed = this.m as kotlin.jvm.internal.w_2
                val session = this.n as ScrollSession
                val value = arg0 as Float
                arg1 as Float
                // consumed.l is the total already dispatched, so only the gap to the new value is
                // sent. For example, with a total of 10f and a value of 25f, 15f is sent. If the
                // dispatcher uses 12f, the total becomes 22f, and the unused 3f becomes part of
                // the next call's delta. The second float argument is cast but unused.
                val delta = value - consumed.l
                val used = (session.dispatcher as ScrollDispatcher).scrollBy(delta)
                consumed.l += used
                return UnitValue.instance
            }
            // Branches 3 to 20 and the final else only cast the captured pair and the arguments to
            // the target's parameter types, then return what the target returns.
            3 -> return SetupActivity.onSetupProgress(this.m as SetupActivity, this.n as MutableState, arg0 as Int, arg1 as Boolean)
            4 -> return setupContent(this.m as StyleSpec, this.n as String, arg0 as Composer, arg1 as Int)
            5 -> return ragResultBody(this.m as MutableState, this.n as RagResult, arg0 as Composer, arg1 as Int)
            6 -> return datasetBottomBar(this.m as List<*>, this.n as DataSetModel, arg0 as Composer, arg1 as Int)
            7 -> return homeScreenContent(this.m as ChatScreenViewModel, this.n as r3_2, arg0 as Composer, arg1 as Int)
            8 -> return pluginListContent(this.m as List<*>, this.n as m1_2, arg0 as Composer, arg1 as Int)
            9 -> return pluginItemContent(this.m as PluginHubState, this.n as m1_2, arg0 as Composer, arg1 as Int)
            10 -> return ThemedContent.content(this.m as ThemeSpec, this.n as ComposableLambda2, arg0 as Composer, arg1 as Int)
            11 -> return StatefulList.content(this.m as r3_2, this.n as ListSpec, arg0 as Composer, arg1 as Int)
            12 -> return ShapedSurface.content(this.m as ShapeSpec, this.n as ComponentColors, arg0 as Composer, arg1 as Int)
            13 -> return SlotRow.content(this.m as ComposableLambda3, this.n as SlotRowSpec, arg0 as Composer, arg1 as Int)
            14 -> return EntryPanel.content(this.m as ComposableLambda3, this.n as EntrySpec, arg0 as Composer, arg1 as Int)
            15 -> return PluginScreens.content(this.m as EntrySpec, this.n as String, arg0 as Composer, arg1 as Int)
            16 -> return DualSlots.leadingContent(this.m as ComposableLambda3, this.n as LeadingSpec, arg0 as Composer, arg1 as Int)
            17 -> return DualSlots.trailingContent(this.m as ComposableLambda3, this.n as TrailingSpec, arg0 as Composer, arg1 as Int)
            18 -> return StatefulContent.content(this.m as MutableState, this.n as ComposableLambda2, arg0 as Composer, arg1 as Int)
            19 -> return LabeledContent.content(this.m as String, this.n as ComposableLambda2, arg0 as Composer, arg1 as Int)
            20 -> return SlotContent.content(this.m as ComposableLambda3, this.n as SlotSpec, arg0 as Composer, arg1 as Int)
            // A successful result reads an entity from the holder's native library and loads it
            // into BrainData if it is non-blank. A null library or entity only logs a warning, and
            // an exception is logged and swallowed.
            21 -> {
                val holder = this.m as StateHolder
                val callback = this.n as t0_2
                val success = arg0 as Boolean
                val message = arg1 as String?
                if (success) {
                    try {
                        val nativeLib = holder.nativeLib as DataNativeLib?
                        val entity = nativeLib?.getEntity("D")
                        if (entity != null && !TextChecks.isBlank(entity)) {
                            BrainData.load(entity)
                            Log.d("DataHubManager", "Brain data loaded successfully")
                        } else {
                            Log.w("DataHubManager", "No brain data found for dataset")
                        }
                    } catch (e: Exception) {
                        Log.e("DataHubManager", "Failed to load brain data", e)
                    }
                }
                // The wrapped callback gets the original flag and message in every case, including
                // failure and a failed load.
                callback.invoke(success, message)
                return UnitValue.instance
            }
            // On success the dataset becomes the shared module context's selection before onResult
            // runs. onResult receives only the success flag, so the message reaches the log and
            // nowhere else.
            22 -> {
                val dataSet = this.m as DataSetModel
                @Suppress("UNCHECKED_CAST")
                val onResult = this.n as Function1<Boolean, Any?>
                val success = arg0 as Boolean
                val message = arg1 as String?
                if (success) {
                    ModuleContext.instance.selectDataSet(dataSet)
                    Log.d("DataHubManager", "Dataset switched successfully")
                } else {
                    Log.e("DataHubManager", "Failed to switch dataset: $message")
                }
                onResult.invoke(success)
                return UnitValue.instance
            }
            // The field's editability, current text and selection feed the shared menu builder.
            // Branch 24 differs only in where these values come from and in the int given to
            // MenuCallbacks.
            23 -> {
                val selectionState = this.m as FieldSelectionState
                val coroutineScope = this.n as od.u_2
                val menuBuilder = arg0 as MenuBuilder
                val context = arg1 as Context
                val editable = selectionState.isEditable()
                val textState = selectionState.textState
                val title = textState.currentValue().text
                val selection = textState.currentValue().selection
                TextMenuItems.addItems(
                    menuBuilder, context, editable, title, TextRangeValue(selection), selectionState.menuState,
                    MenuCallbacks(selectionState, coroutineScope, context, 0)
                )
                return UnitValue.instance
            }
            24 -> {
                val manager = this.m as SelectionManager
                val coroutineScope = this.n as od.u_2
                val menuBuilder = arg0 as MenuBuilder
                val context = arg1 as Context
                val editable = manager.editable.getValue() as Boolean
                val transformed = manager.transformedText()
                val title = transformed?.text
                // With no selection the menu gets a null range. Otherwise the range is mapped,
                // because title is the transformed text and the range has to index into that same
                // string.
                val rawSelection = manager.selection
                val mappedSelection: TextRangeValue?
                if (rawSelection != null) {
                    // The packed long keeps the start in its high 32 bits and the end in its low
                    // 32. Each half is mapped on its own and then packed again. For example, if
                    // toTransformed sends 2 to 2 and 5 to 7, the result holds 2 and 7.
                    val packed = rawSelection.packed
                    val mapping = manager.offsetMapping
                    // Map both ends of the selection into the transformed text.
                    val combined = Ranges.pack(
                        mapping.toTransformed((packed shr 32).toInt()),
                        mapping.toTransformed((packed and 0xffffffffL).toInt())
                    )
                    mappedSelection = TextRangeValue(combined)
                } else {
                    mappedSelection = null
                }
                TextMenuItems.addItems(
                    menuBuilder, context, editable, title, mappedSelection, manager.menuState,
                    MenuCallbacks(manager, coroutineScope, context, 1)
                )
                return UnitValue.instance
            }
            // This is the same bookkeeping as branch 2, except that the dispatcher is captured
            // directly. The new total is the old total plus what the dispatcher used, so any
            // shortfall is carried into the next delta.
            25 -> {
                val consumed = this.m as kotlin.jvm.internal.w_2
                val dispatcher = this.n as ScrollDispatcher
                val value = arg0 as Float
                arg1 as Float
                val previousValue = consumed.l
                consumed.l = dispatcher.scrollBy(value - previousValue) + previousValue
                return UnitValue.instance
            }
            else -> return PluginApi.content(this.m as PluginApi, this.n as String, arg0 as Composer, arg1 as Int)
        }
    }
}
