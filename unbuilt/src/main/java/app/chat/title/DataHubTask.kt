/*
 * Runs one of several suspend actions picked by a fixed integer kind: dataset reloads, embedding
 * model setup reported as a JSON object, or collection of the shared events or the installed
 * plugins flow.
 */
package app.chat.title

import android.util.Log
import app.plugins.ops.InstalledPluginsCollector
import app.plugins.ops.PluginStore
import org.json.JSONObject

class DataHubTask(private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                Log.d("DataHubManager", "\ud83d\udd04 Refreshing installed datasets...")
                ModuleContext.loadInstalledDatasets()
                Log.d("DataHubManager", "\ud83d\udce6 Datasets reloaded successfully")
                Unit
            }
            // Same reload as kind 0, without the log lines.
            1 -> {
                ModuleContext.loadInstalledDatasets()
                Unit
            }
            2 -> {
                try {
                    Log.d("RAGManager", "Initializing embedding model...")
                    val result = ModuleContext.initializeEmbeddingModel()
                    // A failed Result is reported in the returned object rather than thrown; a
                    // failure with no message reports Unknown error.
                    if (result.isFailure) {
                        val message = result.exceptionOrNull()?.message ?: "Unknown error"
                        Log.e("RAGManager", "Embedding model initialization failed: ".plus(message))
                        JSONObject()
                            .put("error", "Embedding model initialization failed: ".plus(message))
                    } else {
                        Log.d("RAGManager", "Embedding model initialized successfully")
                        JSONObject().put("success", "Embedding model initialized")
                    }
                } catch (e: Exception) {
                    Log.e("RAGManager", "Exception during embedding model initialization", e)
                    JSONObject().put("error", "Initialization exception: " + e.message)
                }
            }
            // Collecting a shared flow never completes
            3 -> SharedEvents.events.collect(SharedEventCollector)
            4 -> {
                PluginStore.dao.getInstalledPlugins().collect(InstalledPluginsCollector)
                Unit
            }
            else -> (input as Number).toInt() > 0
        }
    }
}
