/*
 * Builds the stored model entry for a finished SherpaONNX download by overriding
 * DownloadProgressListener's model hook; the other constructor arguments go to the superclass
 * unchanged.
 */
package com.dordevex.neuroverse.ui.screens.home

import app.chat.title.DownloadProgressListener
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.model.ModelType
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * A SherpaONNX model download: the model is registered by its directory, which holds its files.
 */
class ModelDirDownloadListener(
    private val modelsDir: File,
    modelName: String,
    outputFile: File,
    type: ModelType,
    url: String,
    scope: CoroutineScope,
    onFailure: () -> Unit
) : DownloadProgressListener(outputFile, modelName, type, url, scope, onFailure) {
    /**
     * modelPath is modelsDir, not outputFile, so the entry points at the folder; the provider is
     * always SherpaONNX whatever name or type arrives.
     */
    override fun model(name: String, type: ModelType, url: String): ModelData = ModelData(
        modelName = name,
        providerName = ModelProvider.SherpaONNX.toString(),
        modelType = type,
        modelPath = modelsDir.absolutePath,
        modelUrl = url
    )
}
