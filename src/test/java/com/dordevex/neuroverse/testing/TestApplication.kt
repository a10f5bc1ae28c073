package com.dordevex.neuroverse.testing

import androidx.compose.ui.platform.AndroidUiDispatcher
import app.chat.title.ChatManager
import app.chat.title.ProgressSetter
import androidx.datastore.preferences.core.edit
import app.database.AppDatabaseProvider
import app.settings.dataStore
import kotlinx.coroutines.runBlocking
import com.dordevex.ai_module.workers.ModelManager
import kotlin.coroutines.ContinuationInterceptor
import com.dordevex.neuroverse.NVApplication
import managers.AppStateManager
import managers.DataHubManager
import pluginmanager.PluginManager

/**
 * The app, started afresh for each test: Robolectric keeps process-wide objects between tests, so
 * the once-only startup guards are cleared before NVApplication runs its startup.
 */
class TestApplication : NVApplication() {
    override fun onCreate() {
        // Compose's main dispatcher is process-wide too: a dispatch it had posted when the last
        // test ended was dropped with that test's looper, and would stall every coroutine after.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for (flag in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(flag).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        AppDatabaseProvider.instance = null
        PluginManager.initialized = false
        PluginManager.loadedPlugin.value = null
        DataHubManager.initialized.set(false)
        AppStateManager.initialize()
        ModelManager.unloadGenerationModel()
        ChatManager.clear()
        ProgressSetter.clear()
        runBlocking { dataStore.edit { it.clear() } }
        super.onCreate()
    }
}
