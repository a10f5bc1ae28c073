package app.chat.title

import android.content.Context
import android.util.Log
import app.storage.SelectionMath
import app.task.RagManager
import com.dordevex.ai_module.workers.ModelManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import java.io.File

suspend fun DataHubInitializer(context: Context) {

    // The mutex serializes callers so two runs cannot interleave while assigning ragManager.
    ModuleContext.initMutex.withLock {

        try {
            Log.d("DataHubManager", "Initializing DataHubManager...")

            // Initialize RAG manager
            ModuleContext.ragManager = RagManager(context.applicationContext)

            // Initialize embedding model if needed
            if (!ModelManager.isEmbeddingModelInstalled()) {
                val embeddingDir = File(context.filesDir, "models/embedd")

                SelectionMath.extractModel(context, embeddingDir)
                // Model setup runs on the scope after extraction, and this function returns
                // without waiting for it.
                ModuleContext.scope.launch {
                    ModuleContext.ragManager?.initializeModel()
                }
            }

            ModuleContext.loadInstalledDatasets()

            Log.i("DataHubManager", "DataHubManager initialized successfully")

        } catch(e: Exception) {

            Log.e("DataHubManager", "Failed to initialize DataHubManager", e)

            // Any failure, including extraction, leaves initialized false.
            ModuleContext.initialized.set(false)

        }
    }
}
