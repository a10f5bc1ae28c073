/*
 * Runs one of many small actions chosen by caseIndex. Each branch casts receiver and argument to
 * the types it expects, so a mismatched pair throws ClassCastException when invoked, except inside
 * the try blocks of cases 2 and 6. The branches reset a chat store, launch session or slot steps,
 * delete a chat, answer RAG callbacks, switch datasets, swap a slot's active job and compare
 * models or versions. invoke returns whatever the chosen branch yields: Unit, a Boolean, a Job or
 * a call's result.
 */
package app.ui

import android.content.Context
import android.util.Log
import app.chat.title.ChatRunner
import app.chat.title.ChatState
import app.chat.title.ChatTitles
import app.chat.title.DataHubManager
import app.core.ChatSlot
import app.migration.KeySets
import app.norrerel.NeuronNode
import app.norrerel.NorreRel
import app.prefs.Model
import app.slot.Slot
import app.state.Marked
import app.state.Tagged
import app.task.ChatSession
import com.mp.data_hub_lib.model.DataSetModel
import com.mp.data_hub_lib.model.RagResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

class SuspendAction(private val caseIndex: Int, private val receiver: Any?, private val argument: Any?) {

    operator fun invoke(): Any? =
        when (caseIndex) {
            0 -> {
                val store = receiver as ChatStore
                val state = argument as ChatStoreState
                // Only a closed drag state resets the panel: expanded becomes true and both
                // offsets go to 0. Any other state leaves everything as it was.
                when (store.dragState.currentValue.value) {
                    FlowSource.Closed -> {
                        state.expanded.value = true
                        state.offsetX.set(0f)
                        state.offsetY.set(0f)
                    }
                    else -> {}
                }
            }

            1 -> {
                val scope = receiver as CoroutineScope
                val session = argument as ChatSession
                // Three independent coroutines run steps 0, 1 and 2; they are launched in that
                // order, but nothing here makes them finish in order.
                scope.launch {
                    session.runStep(0)
                }
                scope.launch {
                    session.runStep(1)
                }
                scope.launch {
                    session.runStep(2)
                }
                // Returns Unit rather than the last Job.
                Unit
            }

            2 -> {
                val chatId = receiver as String
                val context = argument as Context
                try {
                    Log.d("ChatManager", "Deleting chat $chatId")

                    // Throws ClassCastException, caught below, if the chat list does not hold a
                    // NeuronNode.
                    val node = ChatTitles.chats.value as NeuronNode
                    val chats = NorreRel(node)

                    com.google.common.util.concurrent.b_2.i(node, chatId)

                    chats.delete(chatId)

                    // Saves titles before reloading state, so the reload runs after the deletion
                    // has been persisted.
                    ChatTitles.save(context)
                    ChatState.reload()

                    // If we just deleted the current chat, clear it
                    if (ChatState.session.chatId.value == chatId) {
                        ChatState.clear()
                    }

                    Log.d("ChatManager", "Chat $chatId deleted successfully")
                } catch (e: Exception) {
                    Log.e("ChatManager", "Failed to delete chat $chatId", e)
                    ChatRunner.report("Failed to delete chat", e, 2)
                }
            }

            // Cases 3 to 5 share one callback shape in which exactly one argument is non-null:
            // case 3 passes the result, and cases 4 and 5 pass a message built from the exception.
            3 -> {
                val callback = receiver as ((RagResult?, String?) -> Unit)
                callback(argument as RagResult, null)
            }

            4 -> {
                val callback = receiver as ((RagResult?, String?) -> Unit)
                callback(null, "RAG execution failed: ${(argument as Exception).message}")
            }

            5 -> {
                val callback = receiver as ((RagResult?, String?) -> Unit)
                callback(null, "Failed to generate embedding: ${(argument as Throwable).message}")
            }

            6 -> {
                val function = argument as (Boolean) -> Unit
                try {
                    val model = receiver as DataSetModel

                    // Adapts the worker's two-argument callback to the caller's Boolean-only
                    // function and drops the message.
                    val callback: (Boolean, String?) -> Unit = { success, _ ->
                        function(success)
                    }
                    val worker = DataHubManager.worker
                    // Without a worker, the caller is still answered at once with false.
                    if (worker == null) {
                        Log.e("DataHubManager", "DataHubWorker not initialized")
                        callback(false, "DataHubWorker not initialized")
                    } else {
                        // switchDataSet runs on DataHubManager.scope, so function is called later
                        // from its callback, not from this branch.
                        DataHubManager.scope.launch {
                            worker.switchDataSet(model, callback)
                        }
                    }
                } catch (e: Exception) {
                    Log.e("DataHubManager", "Error switching dataset", e)
                    function(false)
                }
                Unit
            }

            // Callers on the same slot take turns, so each new job gets the one installed before it.
            7 -> synchronized(argument as ChatSlot) {
                val scope = receiver as CoroutineScope
                val slot = argument as ChatSlot
                val current = (slot.activeJob as AtomicReference<Job?>)
                // Takes the old job out and leaves null behind; previous, possibly null, is handed
                // to runAfter in the new coroutine.
                val previous = current.getAndSet(null)
                val next = scope.launch {
                    slot.runAfter(previous)
                }
                // Install the new job only if no other job claimed the slot meanwhile
                var replaced = false
                while (true) {
                    // compareAndSet succeeds only while the slot is still null. If another job was
                    // stored meanwhile, the loop ends with replaced false and next keeps running
                    // without being stored.
                    if (current.compareAndSet(null, next)) {
                        replaced = true
                    } else if (current.get() == null) {
                        continue
                    }
                    break
                }
                // Returns whether next was installed in the slot.
                replaced
            }

            8 -> {
                val scope = receiver as CoroutineScope
                val target = argument as Slot
                scope.launch {
                    // Launches only steps 1 and 2; the branch's value is the second Job.
                    target.runStep(1)
                }
                scope.launch {
                    target.runStep(2)
                }
            }

            9 -> {
                val model = receiver as Model
                (argument as (Model) -> Unit).invoke(model)
            }

            10 -> {
                val current = receiver as Tagged<Any?>
                // Only a Marked value can pass: it is true when its version is at most argument's
                // version, so versions 3 and 5 give true while 5 and 3 give false. Any unmarked
                // value gives false.
                if (current is Marked<Any?>) {
                    current.version <= ((argument as Tagged<Any?>)).version
                } else false
            }

            else -> {
                // Every caseIndex not matched above, negatives included, lands here.
                val model = receiver as Model
                val required = model.asMap().keys.map { it.name }
                val prov = argument as Set<String>
                when {
                    // This is an identity check, so only the KeySets.all instance itself
                    // short-circuits to true; an equal but distinct set goes through the key
                    // check.
                    prov === KeySets.all -> true
                    else -> {
                        // True when any provided name is missing from the model's keys: required
                        // {a, b} with provided {a, c} gives true, and an empty provided set gives
                        // false.
                        prov.any { it !in required }
                    }
                }
            }
        }
}
