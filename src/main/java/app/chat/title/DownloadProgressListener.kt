/*
 * Turns one download's callbacks into entries of a shared map of states keyed by URL, which the UI
 * can collect through states. downloadFile calls onProgress while bytes arrive, then either
 * onComplete or onError. onComplete stores the model through ModelManager on the given scope. A
 * subclass can override model to register different data.
 */
package app.chat.title

import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import com.dordevex.ai_module.workers.ModelManager
import com.dordevex.neuroverse.model.DownloadState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Follows one model download: publishes its state under its URL, adds the model to the store
 * when the file is complete, and removes the partial file when it fails.
 */
open class DownloadProgressListener(
    private val outputFile: File,
    private val name: String,
    private val type: ModelType,
    private val url: String,
    private val scope: CoroutineScope,
    private val onFailure: () -> Unit
) {
    /**
     * progress is the fraction done, from 0 to 1, as downloadFile computes it.
     */
    fun onProgress(progress: Float) = publish(DownloadState(isDownloading = true, progress = progress))

    fun onComplete() {
        // addModel suspends, so it runs in scope. The complete state is published only after the
        // insert, so a watcher that sees isComplete can find the model in the store.
        scope.launch {
            ModelManager.addModel(model(name, type, url))
            publish(DownloadState(isComplete = true, progress = 1f))
        }
    }

    fun onError(error: Throwable) {
        // The partial file is deleted before the error is published and before onFailure runs.
        outputFile.delete()
        publish(DownloadState(error = error.message ?: "Download failed"))
        onFailure()
    }

    /** The model the finished download registers. */
    protected open fun model(name: String, type: ModelType, url: String): ModelData = ModelData(
        modelName = name,
        providerName = ModelProvider.LocalGGUF.toString(),
        modelType = type,
        modelPath = outputFile.absolutePath,
        modelUrl = url
    )

    /**
     * update swaps the map atomically, and the new state replaces that URL's previous one.
     */
    private fun publish(state: DownloadState) = downloads.update { it + (url to state) }

    companion object {
        /**
         * The map lives in the companion, so it is shared by every listener and outlives each
         * download.
         */
        private val downloads = MutableStateFlow<Map<String?, DownloadState?>>(emptyMap())

        /** Every download's state, keyed by its URL. */
        val states: StateFlow<Map<String?, DownloadState?>> = downloads

        /** Drops the state of the download from [url]. */
        fun clear(url: String?) = downloads.update { it - url }
    }
}
