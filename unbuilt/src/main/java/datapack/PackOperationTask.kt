/*
 * Runs one of several steps chosen by step, casting the untyped scope, input, extra and receiver
 * to the types that step expects; a mismatched cast throws ClassCastException. Steps 0, 1, 6 and 7
 * start concurrent child coroutines in the receiver scope. Step 2 settles route entries, and steps
 * 3 to 5 install, load and uninstall packs through DataHub, logging failures and reporting them to
 * a callback. Step 8 records a metric. Step 4 chains into the final branch, which loads the pack
 * natively and then cancels its own coroutine.
 */
package datapack

import android.util.Log
import androidx.compose.foundation.lazy.layout.s1_2
import androidx.compose.foundation.lazy.layout.t0_2
import androidx.compose.foundation.lazy.layout.y_2
import androidx.compose.runtime.o2_2
import androidx.compose.runtime.r3_2
import androidx.lifecycle.k0_2
import com.mp.data_hub_lib.DataNativeLib
import com.mp.data_hub_lib.model.DataSetModel
import controls.ControlState
import controls.ControlTask
import controls.PackCallback
import datahub.DataHub
import events.EventSource
import gesture.GestureState
import metrics.MetricKey
import metrics.MetricsRecorder
import routes.RouteEntry
import routes.RouteNavigator
import screens.ScreenNavigator
import selection.SelectionState
import selection.SelectionTask
import snapshots.SnapshotEntries
import tasks.TaskInput
import work.WorkTask
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PackOperationTask(
    private val step: Int,
    private val scope: Any?,
    private val input: Any?,
    private val extra: Any?
) {
    /**
     * The result is the last expression of the chosen branch: the Job of the last launch for steps
     * 0, 1 and 7, and Unit for every other step.
     */
    suspend operator fun invoke(receiver: Any?): Any? = when (step) {
        0 -> {
            val coroutineScope = receiver as CoroutineScope
            val owner = input as LaunchOwner
            val taskInput = extra as TaskInput
            // All four PackStep coroutines share owner and taskInput and run as children of
            // coroutineScope, so cancelling that scope cancels them together.
            coroutineScope.launch(block = PackStep(owner, taskInput, null, 1) as suspend CoroutineScope.() -> Unit)
            coroutineScope.launch(block = PackStep(owner, taskInput, null, 2) as suspend CoroutineScope.() -> Unit)
            coroutineScope.launch(block = PackStep(owner, taskInput, null, 3) as suspend CoroutineScope.() -> Unit)
            coroutineScope.launch(block = PackStep(owner, taskInput, null, 4) as suspend CoroutineScope.() -> Unit)
        }

        1 -> {
            val coroutineScope = receiver as CoroutineScope
            val source = input as EventSource
            val controlState = extra as ControlState
            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = ControlTask(source, controlState, null, 1) as suspend CoroutineScope.() -> Unit
            )
            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = ControlTask(source, controlState, null, 2) as suspend CoroutineScope.() -> Unit
            )
        }

        2 -> {
            // The set is read once here; each entry below is checked against the navigator's
            // current transitions list and against pending.
            val value = (scope as r3_2<*>).value as Set<RouteEntry>
            val navigator: RouteNavigator = input as ScreenNavigator
            val pending = extra as SnapshotEntries
            // Entries that are neither transitioning nor pending are marked as complete.
            for (entry in value) {
                if (!(navigator.state.transitions.current.value as List<*>).contains(entry) && !pending.contains(entry)) {
                    navigator.state.markComplete(entry)
                }
            }
            Unit
        }

        3 -> {
            // These two casts sit outside the try, so a wrong type here propagates to the caller
            // instead of reaching onResult(false).
            val onResult = extra as (Boolean) -> Unit
            val file = scope as File

            try {

                Log.d("DataHubManager", "🚀 Launching worker to install data pack: ${file.absolutePath}")

                val dataHub = input as DataHub
                // The catch only covers setting up the launch; an exception thrown inside the
                // launched coroutine is not caught by this try.
                val callback = PackCallback(6, file, onResult)
                (dataHub.scope as CoroutineScope).launch(
                    block = o2_2(file, dataHub, callback, null, 12) as suspend CoroutineScope.() -> Unit
                )

            } catch (e: Exception) {
                Log.e("DataHubManager", "💥 Exception while installing pack: ${e.message}", e)
                onResult(false)
            }
            Unit
        }

        4 -> {
            val onLoaded = extra as t0_2
            val dataHub = scope as DataHub
            try {

                // Only the model path is passed on; the callback is built from dataHub and
                // onLoaded, and the launched coroutine runs the final branch with them.
                val modelPath = (input as DataSetModel).modelPath
                val callback = t0_2(21, dataHub, onLoaded)
                (dataHub.scope as CoroutineScope).launch {
                    // Step 9 falls into the else branch, which loads the pack and then cancels
                    // this coroutine, leaving dataHub.scope to later work.
                    PackOperationTask(9, dataHub, modelPath, callback).invoke(this)
                }
            } catch (e: Exception) {
                Log.e("DataHubManager", "Failed to load pack", e)
                // The message carries the exception text, for example "Exception: null" when the
                // exception has no message.
                onLoaded.invoke(false, "Exception: ${e.message}")
            }
            Unit
        }

        5 -> {
            val function = extra as (Boolean) -> Unit
            val packName = input as String
            try {
                val dataHub = scope as DataHub
                val callback = PackCallback(7, packName, function)
                // A fresh IO scope is created on each call, so the uninstall coroutine is not tied
                // to, or cancelled with, any caller scope.
                CoroutineScope(Dispatchers.IO).launch(
                    block = WorkTask(dataHub, packName, callback, null, 10) as suspend CoroutineScope.() -> Unit
                )
            } catch (e: Exception) {
                Log.e("DataHubManager", "Failed to uninstall pack $packName", e)
                function.invoke(false)
            }
            Unit
        }

        6 -> {
            val coroutineScope = receiver as CoroutineScope
            val selectionState = input as SelectionState
            val gestureState = selectionState.gestureState
            val source = extra as EventSource

            // One handler instance is shared by the second and third coroutines launched below.
            val handler = s1_2(29, gestureState, selectionState)

            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = SelectionTask(gestureState, source, null, 0) as suspend CoroutineScope.() -> Unit
            )
            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = k0_2(selectionState, gestureState, source, handler, null, 9) as suspend CoroutineScope.() -> Unit
            )
            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = y_2(gestureState, source, handler, null, 14) as suspend CoroutineScope.() -> Unit
            )
            Unit
        }

        7 -> {
            val coroutineScope = receiver as CoroutineScope
            val gestureState = input as GestureState
            val source = extra as EventSource
            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = SelectionTask(gestureState, source, null, 1) as suspend CoroutineScope.() -> Unit
            )
            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = SelectionTask(gestureState, source, null, 2) as suspend CoroutineScope.() -> Unit
            )
            // The third task takes source and gestureState in reverse order and no step number.
            coroutineScope.launch(
                start = CoroutineStart.DEFAULT,
                block = SelectionTask(source, gestureState, null) as suspend CoroutineScope.() -> Unit
            )
        }

        // receiver must be a MetricsRecorder and extra a Long; a boxed Int in extra would fail the
        // cast.
        8 -> {
            (receiver as MetricsRecorder).record(input as MetricKey, extra as Long)
            Unit
        }

        else -> {
            // Reached by step 9 and by any step number outside 0 to 8.
            val dataHub = scope as DataHub
            val packPath = input as String
            val onLoaded = extra as t0_2
            val success = (dataHub.nativeLib as DataNativeLib).loadVecx(packPath, "PACK_KEY_PLACEHOLDER")
            // success selects the arguments: (true, null) after a load and (false, "Failed to load
            // pack") otherwise; if loadVecx throws, neither this call nor the cancel below runs.
            onLoaded.invoke(success, if (success) null else "Failed to load pack")
            (receiver as CoroutineScope).cancel(null)
            Unit
        }
    }
}
