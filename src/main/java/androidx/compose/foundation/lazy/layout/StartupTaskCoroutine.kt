package androidx.compose.foundation.lazy.layout

import adapters.CallbackAdapter
import android.content.Context
import android.util.Log
import android.widget.Magnifier
import androidx.compose.foundation.layout.v2_2
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameMillis
import androidx.room.Room
import animation.AnimatedValue
import animation.AnimationRunner
import animation.Easings
import animation.FrameCallback
import animation.RepeatBehavior
import animation.TargetAnimator
import animation.animateFloat
import animation.animateValue
import animation.repeatingSpec
import animation.springSpec
import animation.tweenSpec
import collection.ActiveInteractions
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.AudioManager
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.NVApplication
import com.dordevex.plugins.db.PluginDataBaseProvider
import com.dordevex.plugins.db.PluginLocalDBDao
import com.google.common.util.concurrent.b_2
import components.AnimatedPanel
import components.ChatPanel
import components.ListenerPanel
import components.PanelCallback
import components.UpdateController
import drag.processDrag
import events.EventCollector
import flows.collectWith
import flowtasks.ChannelTask
import interaction.InteractionCollector
import interaction.InteractionTracker
import java.io.File
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import lazylist.ListScrollState
import lazylist.ResettableProvider
import managers.AppStateManager
import managers.DataHubInitTask
import managers.DataHubManager
import managers.ErrorReporter
import managers.UserDataManager
import messaging.HubClient
import node.readLocal
import nodes.DragNode
import nodes.InteractionNode
import nodes.MagnifierHost
import nodes.PressNode
import platform.ViewSettings
import platform.localViewSettings
import pluginmanager.PluginManager
import pluginstore.PluginRepository
import pointer.PointerInputNode
import app.core.ValueProvider
import startup.completeStartup
import ui.MessageController
import ui.PendingAction
import ui.ScopeBlock
import ui.ScrollBarState

/**
 * Startup steps run in a fixed order and only the brain file load is guarded, so a bad brain file
 * is logged and reported but does not stop the remaining setup.
 */
suspend fun initTaskUserData(app: NVApplication) {
    val context = app.applicationContext
    try {
        UserDataManager.brainData.publish(b_2.B(UserDataManager.brainFile, context).a)
        Log.d("UserDataManager", "Brain file loaded successfully")
    } catch (e: Exception) {
        Log.e("UserDataManager", "Error loading brain file", e)
        ErrorReporter.report("Failed to load user data", e, 2)
    }

    AppStateManager.initialize()
    ModelManager.init(app.applicationContext)
    AudioManager.init(app.applicationContext)

    // Plugin database setup runs only once (double-checked under the manager's lock).
    val pluginContext = app.applicationContext
    if (!PluginManager.initialized) {
        synchronized(PluginManager) {
            // A caller that waited on the lock sees the flag already set here and skips building a
            // second database.
            if (!PluginManager.initialized) {
                val appContext = pluginContext.applicationContext
                val provider = synchronized(PluginDataBaseProvider) {
                    val databaseContext = appContext.applicationContext
                    Room.databaseBuilder(
                        databaseContext,
                        PluginDataBaseProvider::class.java,
                        "local_plugin_db"
                    ).build()
                }
                val dao: PluginLocalDBDao = provider.pluginLocalDBDao()
                PluginRepository.attach(dao)
                // The flag is set only after the repository is attached, so if building or
                // attaching throws, the flag stays false and a later call retries.
                PluginManager.initialized = true
                Log.d("PluginManager", "PluginManager initialized")
            }
        }
    }

    val hubContext = app.applicationContext
    // getAndSet flips the flag atomically, so only the first caller launches the init task; later
    // callers just log, even if that task is still running.
    if (DataHubManager.initialized.getAndSet(true)) {
        Log.d("DataHubManager", "Already initialized")
    } else {
        DataHubManager.scope.launch(block = DataHubInitTask(hubContext, null))
    }

    // launch returns without waiting, so the data hub task may still be running when startup
    // completes.
    completeStartup(app.applicationContext)
}

suspend fun initTaskSuspendAction(updateAppRepository: UpdateController) {
    coroutineScope(ScopeBlock(updateAppRepository, null, 7))
}

suspend fun initTaskEmbeddingModel(context: Context) {
    // The file's existence is not checked here; only its absolute path is registered.
    val modelDir = File(context.filesDir, "models/embedd/embedding.gguf")
    val modelData = ModelData(
        name = "embedding.gguf",
        modelPath = modelDir.absolutePath
    )
    ModelManager.addEmbeddingModel(modelData)
}

suspend fun initTaskPointerInput(node: PointerInputNode) {
    with(node.pointerInputEventHandler) {
        node.invoke()
    }
}

suspend fun initTaskReset(node: AnimationRunner) {
    AnimationRunner.start(node)
}

suspend fun initTaskFlushTimer(messageController: MessageController) {
    val shouldUpdateState = kotlin.jvm.internal.x_2()
    messageController.interactionSource.interactions()
        .collect(EventCollector(3, shouldUpdateState, messageController))
}

suspend fun initTaskScrollBar(scrollBarConfig: ScrollBarState) {
    animateFloat(scrollBarConfig.offset.floatValue(), 0f, onUpdate = v2_2(15, scrollBarConfig))
    // After the animation ends, the state is marked settled and offset and extent are pinned to
    // exactly zero rather than left at the last animated value.
    scrollBarConfig.settled.setValue(true)
    scrollBarConfig.offset.setFloat(0f)
    scrollBarConfig.extent.setFloat(0f)
}

suspend fun initTaskAnimate(animationJob: AnimatedPanel) {
    val target = 0f
    animateValue(
        animationJob.progress as AnimatedValue,
        target,
        springSpec(stiffness = 400f, visibilityThreshold = 0.5f)
    )
}

suspend fun initTaskRotate(rotate: TargetAnimator) {
    rotate.animateTo(
        360f,
        repeatingSpec(tweenSpec(4666, easing = Easings.STANDARD), RepeatBehavior.Restart)
    )
}

suspend fun initTaskSwitch(proactiveManager: PendingAction) {
    proactiveManager.invoke()
}

suspend fun initTaskScrollTo(listState: ListScrollState, index: Int) {
    val position = listState.scrollPosition
    // A jump to another item drops any pending prefetch and cached layout state.
    if ((position.indexState as androidx.compose.runtime.u1_2).e() != index ||
        (position.offsetState as androidx.compose.runtime.u1_2).e() != 0
    ) {
        val prefetch = listState.prefetchState
        prefetch.d()
        prefetch.b = null
        prefetch.c = -1
        val provider = listState.itemProvider
        (provider as? ResettableProvider)?.reset()
    }
    // The offset is always reset to zero, so the target item lands at the start of the viewport.
    position.update(index, 0)
    position.lastKey = null
    // A remeasure is requested even when the index was already current.
    listState.remeasureTarget?.requestRemeasure()
}

suspend fun initTaskTrackInteractions(tracker: InteractionTracker) {
    val activeInteractions = ActiveInteractions()
    tracker.interactionSource.interactions()
        .collect(EventCollector(5, activeInteractions, tracker))
}

suspend fun initTaskDataHub(chatManager: ChatPanel) {
    val changes = snapshotFlow(ValueProvider(6, chatManager))
    val callback = PanelCallback(2, chatManager)
    val adapter = CallbackAdapter(callback, 4)
    val latest = kotlin.jvm.internal.x_2()
    changes.collect(EventCollector(7, latest, adapter))
}

suspend fun initTaskWithTimeout(panel: ListenerPanel) {
    val activeJobs = kotlin.jvm.internal.x_2()
    activeJobs.l = 1
    collectWith(snapshotFlow(s1_2(28, panel, activeJobs)), o1_2(panel, null))
}

suspend fun initTaskDelay(animation: PressNode) {
    val duration = readLocal(animation, localViewSettings) as ViewSettings
    // The timeout is read from the current view settings on each call, and delay is cancellable,
    // so a cancelled press never reaches onTimeout.
    delay(duration.timeoutMillis())
    animation.onTimeout?.invoke()
}

suspend fun initTaskCollect(interactionNode: InteractionNode) {
    val firstRef = kotlin.jvm.internal.x_2()
    val secondRef = kotlin.jvm.internal.x_2()
    val thirdRef = kotlin.jvm.internal.x_2()
    interactionNode.interactionSource.interactions()
        .collect(InteractionCollector(firstRef, secondRef, thirdRef, interactionNode, 1))
}

suspend fun initTaskStateHandler(dragNode: DragNode) {
    processDrag(dragNode, null)
}

suspend fun initTaskMagnifier(textContent: MagnifierHost) {
    // No update is made before the first draw signal arrives.
    textContent.drawSignals?.awaitSignal()
    // Refreshes the magnifier on the next frame after every draw signal.
    while (true) {
        if (textContent.magnifier != null) {
            withFrameMillis(FrameCallback(13))
            // The magnifier is read again after the frame wait because it can be cleared while
            // waiting.
            val pacedDebounceJob = textContent.magnifier
            if (pacedDebounceJob != null) {
                (pacedDebounceJob.platformMagnifier as Magnifier).update()
            }
        }
        val latestTextLayoutResult = textContent.drawSignals
        latestTextLayoutResult?.awaitSignal()
    }
}

suspend fun initTaskSuspendBlock(hubClient: HubClient): Any? {
    return coroutineScope(ChannelTask(hubClient.channel, null, 11))
}
