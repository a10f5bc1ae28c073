/*
 * Builds the shared DataHubManager state while holding its init mutex, so concurrent callers run
 * one at a time. It creates a RAG manager and a worker bound to the application context, and
 * extracts the bundled embedding model when none is installed. It then loads the installed
 * datasets. Any exception is logged and clears the initialized flag.
 */
package app.chat.title

import android.content.Context
import android.util.Log
import app.storage.BundledModels
import app.task.RagManager
import com.dordevex.ai_module.workers.ModelManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import managers.DataHubManager
import managers.DataHubWorker
import java.io.File

suspend fun initializeDataHub(context: Context) {

    DataHubManager.initMutex.withLock {

        try {
            Log.d("DataHubManager", "Initializing DataHubManager...")

            // Initialize RAG manager
            DataHubManager.ragManager = RagManager(context.applicationContext)
            DataHubManager.worker = DataHubWorker(context.applicationContext)

            // Initialize embedding model if needed
            if (!ModelManager.isEmbeddingModelInstalled()) {
                val embeddingDir = File(context.filesDir, "models/embedd")

                BundledModels.extractModel(context, embeddingDir)
                // launch returns at once, so dataset loading below can start before model
                // initialization finishes.
                DataHubManager.scope.launch {
                    DataHubManager.ragManager?.initializeModel()
                }
            }

            DataHubManager.loadInstalledDatasets()

            Log.i("DataHubManager", "DataHubManager initialized successfully")

        } catch(e: Exception) {

            Log.e("DataHubManager", "Failed to initialize DataHubManager", e)

            DataHubManager.initialized.set(false)

        }
    }
}
