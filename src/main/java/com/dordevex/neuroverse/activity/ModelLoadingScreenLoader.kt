/*
 * Builds local GGUF model data from a file and asks ModelManager to load it, copying every
 * reported load state into Compose state. Once loading finishes, it parses ModelManager.modelInfo
 * as JSON and publishes refined model data along with the raw JSON object.
 */
package com.dordevex.neuroverse.activity

import androidx.compose.runtime.MutableState
import com.dordevex.ai_module.model.LoadState
import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelProvider
import com.dordevex.ai_module.workers.ModelManager
import java.io.File
import org.json.JSONObject

// Loads the GGUF file and, once loaded, fills in the model metadata reported by the engine.
suspend fun loadModelData(
    file: File,
    loadState: MutableState<LoadState?>,
    modelData: MutableState<ModelData?>,
    modelInfo: MutableState<JSONObject?>
) {
    val baseName = file.nameWithoutExtension
    val modelPath = file.absolutePath
    val data = ModelData(
        modelName = baseName,
        providerName = ModelProvider.LocalGGUF.toString(),
        modelPath = modelPath
    )
    ModelManager.loadGenerationModel(data) { state ->
        loadState.value = state
        // Metadata is read only on the loaded state. If modelInfo is null, modelData and modelInfo
        // keep their earlier values.
        if (state is LoadState.OnLoaded) {
            ModelManager.modelInfo?.let { jsonString ->
                val json = runCatching { JSONObject(jsonString) }.getOrNull()
                val arch = json?.optString("architecture") ?: "unknown"
                val rawContext = json?.optInt("n_ctx_train") ?: 4096
                // A blank template or the literal text "null" is treated as no template.
                val chatTemplate = json?.optString("chat_template")
                    ?.takeIf { it.isNotBlank() && it != "null" }
                // The context is capped at 4096. A trained context of 32768 becomes 4096, while
                // 2048 stays 2048.
                modelData.value = data.copy(
                    architecture = arch.lowercase(),
                    modelName = baseName,
                    ctxSize = rawContext.coerceAtMost(4096),
                    chatTemplate = chatTemplate
                )

                modelInfo.value = json
            }
        }
    }
}
