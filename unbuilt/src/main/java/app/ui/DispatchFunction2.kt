/*
 * Runs one of 30 two-argument operations, chosen by the selector fixed at construction, so a
 * single class can serve as many different lambdas. Selectors 0 to 28 each have a branch and any
 * other selector uses the default branch. The branches fall into groups: composable content calls,
 * intrinsic size lookups, savers that turn state objects into lists, single values or a Bundle,
 * and fold steps over coroutine context elements. Each branch casts both arguments to the types it
 * expects, so an instance works only with arguments that match its selector; any other type throws
 * ClassCastException.
 */
package app.ui

import android.os.Bundle

import androidx.compose.runtime.Composer

import com.google.common.util.concurrent.a_2

import foundation.ScrollValue

import gestures.Axis

import holder.ValueHolder

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.ThreadContextElement

import layout.IntrinsicsSource

import navigation.BackStackEntry
import navigation.DestinationNavigator
import navigation.EntryState
import navigation.HostController

import saveable.SaveScope
import saveable.StateHolder
import saveable.StateRegistry

import text.ScrollerPosition

class DispatchFunction2(
    val selector: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(o0: Any?, o1: Any?): Any? {
        // The selector never changes after construction, so each instance always runs the same
        // branch.
        when (selector) {
            0 -> {
                // Selectors 0 to 2 pass both arguments on unchanged to a ComposableLambdas method
                // and return its result.
                return ComposableLambdas.mainContent(o0 as Composer, o1 as Int)
            }
            1 -> {
                return ComposableLambdas.startContent(o0 as Composer, o1 as Int)
            }
            2 -> {
                return ComposableLambdas.endContent(o0 as Composer, o1 as Int)
            }
            3 -> {
                val sc = o0 as SaveScope
                // Saves an anchored state as its draggable state's current value.
                return (o1 as AnchoredState).draggableState.currentValueState.value as AnchorValue
            }
            4 -> {
                val mgr = o0 as IntrinsicsSource
                // Selectors 4 to 7 and 10 to 13 ask the IntrinsicsSource for one intrinsic size at
                // the given int. Selector 12 repeats 4 (max width), 11 repeats 5, 13 repeats 6 and
                // 10 repeats 7, so both selectors of a pair give the same result.
                return mgr.maxWidthAt(o1 as Int)
            }
            5 -> {
                val mgr = o0 as IntrinsicsSource
                return mgr.minWidthAt(o1 as Int)
            }
            6 -> {
                val mgr = o0 as IntrinsicsSource
                return mgr.minHeightAt(o1 as Int)
            }
            7 -> {
                val mgr = o0 as IntrinsicsSource
                return mgr.maxHeightAt(o1 as Int)
            }
            8 -> {
                val sc = o0 as SaveScope
                val pair = o1 as FloatRangeState
                // The saved list is positional: start, end, then extra. For example, a range from
                // 0.2 to 0.8 saves [0.2, 0.8, extra], and reordering the list changes what each
                // index holds.
                return listOf(pair.startState.floatValue, pair.endState.floatValue, pair.extra)
            }
            9 -> {
                val sc = o0 as SaveScope
                val pair = o1 as FloatValueState
                // Two-item list with the float value first and extra second.
                return listOf(pair.valueState.floatValue, pair.extra)
            }
            10 -> {
                val mgr = o0 as IntrinsicsSource
                return mgr.maxHeightAt(o1 as Int)
            }
            11 -> {
                val mgr = o0 as IntrinsicsSource
                return mgr.minWidthAt(o1 as Int)
            }
            12 -> {
                val mgr = o0 as IntrinsicsSource
                return mgr.maxWidthAt(o1 as Int)
            }
            13 -> {
                val mgr = o0 as IntrinsicsSource
                return mgr.minHeightAt(o1 as Int)
            }
            14 -> {
                val sc     = o0 as SaveScope
                val triple = o1 as FloatTripleState
                // Here the fixed value comes first, ahead of the two float states.
                return listOf(triple.fixedValue, triple.primaryState.floatValue, triple.secondaryState.floatValue)
            }
            15 -> {
                val sc    = o0 as SaveScope
                val nodes = o1 as ScrollerPosition
                return listOf(
                    nodes.offsetState.floatValue,
                    (nodes.orientationState.value as Axis) == Axis.Vertical
                )
            }
            16 -> {
                // Serialises the navigation state to a Bundle
                val sc      = o0 as SaveScope
                val navCtrl = o1 as HostController
                val nc      = navCtrl.core
                val navStateMap        = nc.backStackStates
                val backStackQueue     = nc.backQueue
                val backDestinationIds = nc.backStackMap
                val backStack = ArrayList<String>()
                val navigatorState = Bundle(0)
                // Iterates a snapshot made by toMap, so the names list and the per-navigator
                // entries follow that map's iteration order.
                for ((n, l0) in nc.navigatorProvider.navigators.toMap()) {
                    n as String
                    l0 as DestinationNavigator
                    // Only navigators with state to save are named and written.
                    val saved = l0.onSaveState()
                    if (saved != null) {
                        backStack.add(n)
                        a_2.L(navigatorState, n, saved)
                    }
                }
                // The state Bundle stays null until some section has data. When every section is
                // empty and no deep link was handled, the branch returns null rather than an empty
                // Bundle.
                var state: Bundle? = null
                // The names list and the navigator bundle are written only when at least one
                // navigator returned state.
                if (backStack.isNotEmpty()) {
                    state = Bundle(0)
                    a_2.O(navigatorState, "android-support-nav:controller:navigatorState:names", backStack)
                    a_2.L(state, "android-support-nav:controller:navigatorState", navigatorState)
                }
                if (backStackQueue.isNotEmpty()) {
                    if (state == null) {
                        state = Bundle(0)
                    }
                    val backStackList2 = ArrayList<Bundle>()
                    // Each back-stack entry becomes its own Bundle carrying the entry id, the
                    // destination id, the arguments and whatever its saved-state controller writes
                    // during performSave.
                    for (entry in backStackQueue as Iterable<BackStackEntry>) {
                        val destinationId = entry.destination.impl.id
                        val idStr = entry.entryId
                        val savedStateProvider = entry.stateImpl
                        var args = savedStateProvider.arguments()
                        val bundle = Bundle(0)
                        savedStateProvider.savedStateController.performSave(bundle)
                        val entryState = Bundle(0)
                        a_2.M(entryState, "nav-entry-state:id", idStr)
                        entryState.putInt("nav-entry-state:destination-id", destinationId)
                        // Entries without arguments get an empty Bundle, so every saved entry has
                        // the args key.
                        if (args == null) args = Bundle(0)
                        a_2.L(entryState, "nav-entry-state:args", args)
                        a_2.L(entryState, "nav-entry-state:saved-state", bundle)
                        backStackList2.add(entryState)
                    }
                    state.putParcelableArrayList("android-support-nav:controller:backStack", backStackList2)
                }
                if (backDestinationIds.isNotEmpty()) {
                    if (state == null) {
                        state = Bundle(0)
                    }
                    // The destination ids and their strings go into two parallel containers filled
                    // in the same loop, so index i of each refers to one map entry. For example,
                    // {5 to "a", 7 to null} gives ids [5, 7] and strings ["a", ""], because a null
                    // string becomes an empty string.
                    val ids      = IntArray(backDestinationIds.size)
                    val dests    = ArrayList<String>()
                    var i        = 0
                    for ((key, value) in backDestinationIds) {
                        val destId = (key as Number).toInt()
                        val valStr = value as String?
                        ids[i++] = destId
                        dests.add(valStr ?: "")
                    }
                    state.putIntArray("android-support-nav:controller:backStackDestIds", ids)
                    a_2.O(state, "android-support-nav:controller:backStackIds", dests)
                }
                if (navStateMap.isNotEmpty()) {
                    if (state == null) {
                        state = Bundle(0)
                    }
                    val backStack3 = ArrayList<String>()
                    // Each key's deque gets its own list under a key ending in that name. The
                    // names are collected so those separate lists can be found again through the
                    // final names list.
                    for ((key2, value2) in navStateMap) {
                        key2 as String
                        value2 as ArrayDeque<EntryState>
                        backStack3.add(key2)
                        val states      = ArrayList<Bundle>()
                        for (element in value2) {
                            val bundle2  = element.data
                            val entryState2 = Bundle(0)
                            a_2.M(entryState2, "nav-entry-state:id", bundle2.id as String)
                            entryState2.putInt("nav-entry-state:destination-id", bundle2.destinationId)
                            // Same fallback as for live entries: missing arguments become an empty
                            // Bundle.
                            var args2 = bundle2.args as Bundle?
                            if (args2 == null) args2 = Bundle(0)
                            a_2.L(entryState2, "nav-entry-state:args", args2)
                            a_2.L(entryState2, "nav-entry-state:saved-state", bundle2.savedState as Bundle)
                            states.add(entryState2)
                        }
                        state.putParcelableArrayList(
                            "android-support-nav:controller:backStackStates:$key2",
                            states
                        )
                    }
                    a_2.O(
                        state,
                        "android-support-nav:controller:backStackStates",
                        backStack3
                    )
                }
                // The flag is written only when true, so a false flag adds nothing and never
                // creates the Bundle by itself.
                if (navCtrl.deepLinkHandled) {
                    if (state == null) {
                        state = Bundle(0)
                    }
                    state.putBoolean(
                        "android-support-nav:controller:deepLinkHandled",
                        navCtrl.deepLinkHandled
                    )
                }
                return state
            }
            17 -> {
                // A fold step that ignores the element and returns the accumulator, so folding any
                // context with it yields the initial Boolean.
                val initial = o0 as Boolean
                o1 as CoroutineContext.Element
                return initial
            }
            18 -> {
                val h1 = o0 as CoroutineContext
                val h2 = o1 as CoroutineContext.Element
                // Selectors 18 and 19 are the same fold step: each adds the element to the
                // accumulated context with plus.
                return h1.plus(h2)
            }
            19 -> {
                val h1 = o0 as CoroutineContext
                val h2 = o1 as CoroutineContext.Element
                return h1.plus(h2)
            }
            20 -> {
                val acc  = o0 as String
                val element   = o1 as CoroutineContext.Element
                // Builds a comma-separated listing: from an empty accumulator the first element
                // gives "A", and the next gives "A, B".
                return when {
                    acc.length == 0 -> element.toString()
                    else            -> "$acc, $element"
                }
            }
            21 -> {
                val context = o0 as CoroutineContext
                val element = o1 as CoroutineContext.Element
                // Any element with the same key is removed first, so the new element replaces it
                // instead of appearing twice.
                val minusKey = context.minusKey(element.key)
                return when (minusKey) {
                    EmptyCoroutineContext -> element
                    else  -> {
                        // When an interceptor remains, it is taken out and added back outermost,
                        // so it stays the last element of the combined context.
                        val interceptor = minusKey[ContinuationInterceptor]
                        if (interceptor == null) {
                            CombinedContext(minusKey, element)
                        } else {
                            val left = minusKey.minusKey(ContinuationInterceptor)
                            when (left) {
                                EmptyCoroutineContext -> CombinedContext(element, interceptor)
                                else  -> CombinedContext(CombinedContext(left, element), interceptor)
                            }
                        }
                    }
                }
            }
            22 -> {
                // Saves each registry's state; an empty result drops its key
                val scope = o0 as SaveScope
                val pair = o1 as StateHolder
                // The holder's savedStates map is updated in place, and that same map is what gets
                // returned.
                val map = pair.savedStates
                pair.registries.forEach { element, registry ->
                    val saveableStateRegistry = (registry as StateRegistry).save()
                    // A registry that saved nothing has its key removed, so state from an earlier
                    // save does not stay behind.
                    if (saveableStateRegistry.isEmpty()) {
                        map.remove(element)
                    }
                    else {
                        map.put(element, saveableStateRegistry)
                    }
                }
                // Returns null rather than an empty map when no registry has state.
                return if (map.isEmpty()) null else map
            }
            23 -> {
                val scope   = o0 as SaveScope
                val input    = o1
                // Saves the value as it is.
                return input
            }
            24 -> {
                // key equality
                val wrapper_left      = o0
                val wrapper_right     = o1
                // Plain equals on the two arguments.
                return wrapper_left == wrapper_right
            }
            25 -> {
                val savedState    = o0 as SaveScope
                val base    = o1 as ScrollValue
                // Saves only the int position.
                return base.positionState.intValue
            }
            26 -> {
                val count = o0 as Int
                o1 as CoroutineContext.Element
                // A fold step that counts elements: starting from 0, a context of three elements
                // folds to 3.
                return count + 1
            }
            27 -> {
                val provider = o0 as SaveScope
                val saveable = o1 as ValueHolder
                // Saves whatever the holder's reference currently contains.
                return saveable.reference.get()
            }
            28 -> {
                val batteryPid = o1 as CoroutineContext.Element
                // Only ThreadContextElement instances change the accumulator; any other element
                // passes it through unchanged.
                if (batteryPid is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. An accumulator of 0 returns the element
                    // itself; any other value is incremented, so 2 becomes 3.
                    val prev = (o0 as? Int) ?: 1
                    if (prev == 0) return batteryPid
                    return prev + 1
                }
                return o0
            }
            else -> {
                // Keeps the first ThreadContextElement found. Once the accumulator is non-null it
                // is returned unchanged, and while it is null only a ThreadContextElement replaces
                // it.
                val processId = o0 as ThreadContextElement<*>?
                val makeKey   = o1 as CoroutineContext.Element
                if (processId == null) {
                    if (makeKey is ThreadContextElement<*>) return makeKey
                    return null
                }
                return processId
            }
        }
    }
}
