/*
 * Runs the app's startup. initTaskUserData loads the brain tree, resets the startup flag, starts
 * the model and audio managers, and builds the plugin database once. It then launches the data hub
 * init once on DataHubManager's scope and finally marks startup complete. initTaskEmbeddingModel
 * registers the embedding model's expected path with ModelManager.
 */
package startup

import android.content.Context
import android.util.Log
import app.chat.title.initializeDataHub
import androidx.room.Room
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.workers.AudioManager
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.NVApplication
import com.dordevex.plugins.db.PluginDataBaseProvider
import com.dordevex.plugins.db.PluginLocalDBDao
import java.io.File
import kotlinx.coroutines.launch
import managers.AppStateManager
import managers.BrainFile
import managers.DataHubManager
import managers.ErrorReporter
import managers.UserDataManager
import pluginmanager.PluginManager
import pluginstore.PluginRepository

/**
 * Startup steps run in a fixed order and only the brain file load is guarded, so a bad brain file
 * is logged and reported but does not stop the remaining setup.
 */
suspend fun initTaskUserData(app: NVApplication) {
    val context = app.applicationContext
    try {
        // On failure nothing is published, so brainData keeps its previous tree, or null if none
        // was ever published.
        UserDataManager.brainData.publish(BrainFile.Loaded(UserDataManager.brainFile, context).tree)
        Log.d("UserDataManager", "Brain file loaded successfully")
    } catch (e: Exception) {
        Log.e("UserDataManager", "Error loading brain file", e)
        ErrorReporter.report("Failed to load user data", e, Log.VERBOSE)
    }

    // Clears the startup flag before the remaining steps, so a second run hides completion until
    // completeStartup sets it again.
    AppStateManager.initialize()
    ModelManager.init(context)
    AudioManager.init(context)

    // Plugin database setup runs only once (double-checked under the manager's lock).
    if (!PluginManager.initialized) {
        synchronized(PluginManager) {
            // A caller that waited on the lock sees the flag already set here and skips building a
            // second database.
            if (!PluginManager.initialized) {
                val provider = synchronized(PluginDataBaseProvider) {
                    Room.databaseBuilder(
                        context,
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

    // getAndSet flips the flag atomically, so only the first caller launches the init task; later
    // callers just log, even if that task is still running.
    if (DataHubManager.initialized.getAndSet(true)) {
        Log.d("DataHubManager", "Already initialized")
    } else {
        // initializeDataHub runs on the IO dispatcher under a SupervisorJob. The flag stays set
        // even if that task fails, so this code does not launch it again.
        DataHubManager.scope.launch { initializeDataHub(context) }
    }

    // launch returns without waiting, so the data hub task may still be running when startup
    // completes.
    completeStartup(context)
}

/**
 * The path is built from filesDir, so the registered absolute path is the app's own
 * filesDir/models/embedd/embedding.gguf.
 */
suspend fun initTaskEmbeddingModel(context: Context) {
    // The file's existence is not checked here; only its absolute path is registered.
    val modelFile = File(context.filesDir, "models/embedd/embedding.gguf")
    val modelData = ModelData(
        modelName = "embedding.gguf",
        modelPath = modelFile.absolutePath
    )
    ModelManager.addEmbeddingModel(modelData)
}
