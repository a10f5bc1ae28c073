package app.chat.title

import android.app.Application
import android.content.Context
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.ModelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * RAG prompt helpers and model setup tasks that run on the IO dispatcher.
 */
class RagManager {
    companion object {
        @JvmField
        val defaultInstance = RagManager()

        @JvmField
        val secondaryInstance = RagManager()

        /**
         * Same inputs as prepareModel, for SherpaONNX models: the file lands in a per-type
         * subdirectory (ModelDownloadJob variant 1).
         */
        suspend fun prepareModelVariant(
            context: Context,
            modelName: String,
            modelUrl: String,
            modelToken: String,
            type: ModelType,
            onProgress: (String) -> Unit,
            onDone: () -> Unit,
            onFailure: (String) -> Unit
        ) = withContext(Dispatchers.IO) {
            ModelDownloadJob(
                1,
                context,
                modelUrl.substringAfterLast('/'),
                modelUrl,
                { onProgress(it.toString()) },
                { onDone() },
                modelName,
                type,
                { onFailure("Download failed: $modelUrl") },
            ).run(this)
        }

        /**
         * Registers a model that the OpenRouter API serves at finalModelUrl; nothing is downloaded.
         */
        suspend fun runModelSetup(
            finalModelName: String,
            finalModelUrl: String,
            type: ModelType,
            registerVariant: () -> Unit
        ) = withContext(Dispatchers.IO) {
            val model = ModelData(
                modelName = finalModelName,
                providerName = ModelProvider.OpenRouter.toString(),
                modelType = type,
                modelUrl = finalModelUrl
            )
            ModelManager.addModel(model)
            registerVariant()
            Result.success(model)
        }


        suspend fun prepareModel(
            context: Context,
            modelName: String,
            modelUrl: String,
            modelToken: String,
            type: ModelType,
            onProgress: (String) -> Unit,
            onDone: () -> Unit,
            onFailure: (String) -> Unit
        ) = withContext(Dispatchers.IO) {
            ModelDownloadJob(
                0,
                context,
                modelUrl.substringAfterLast('/'),
                modelUrl,
                { onProgress(it.toString()) },
                { onDone() },
                modelName,
                type,
                { onFailure("Download failed: $modelUrl") },
            ).run(this)
        }


    }

    /**
     * Sets a model up on the IO dispatcher by its provider, and returns the result.
     */
    suspend fun setupModelFromSettings(
        application: Application,
        finalModelName: String,
        finalModelUrl: String,
        modelApiKey: String,
        provider: ModelProvider,
        type: ModelType,
        viewModel: (ModelData) -> Unit,
        onWarning: () -> Unit,
        onError: (Throwable) -> Unit
    ) = withContext(Dispatchers.IO) {
        ModelLoader(
            provider,
            finalModelName,
            finalModelUrl,
            modelApiKey,
            type,
            onWarning,
            application,
            viewModel,
            onError
        ).load()
    }
}
