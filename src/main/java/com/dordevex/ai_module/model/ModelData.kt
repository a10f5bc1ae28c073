package com.dordevex.ai_module.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * One row of local_models: where the model lives and the settings it is loaded and sampled with.
 */
@Entity(tableName = "local_models")
data class ModelData(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val modelName: String = "",
    val providerName: String = ModelProvider.LocalGGUF.toString(),
    val modelType: ModelType = ModelType.TEXT,
    val modelPath: String = "",
    val architecture: String = "",
    val threads: Int = 4,
    val gpuLayers: Int = 0,
    val useMMAP: Boolean = true,
    val useMLOCK: Boolean = false,
    val ctxSize: Int = 4096,
    val temp: Float = 0.7f,
    val topK: Int = 40,
    val topP: Float = 0.9f,
    val minP: Float = 0.05f,
    val maxTokens: Int = GenerationParams().maxTokens,
    val mirostat: Int = 0,
    val mirostatTau: Float = 5f,
    val mirostatEta: Float = 0.1f,
    val seed: Int = -1,
    val isImported: Boolean = false,
    val modelUrl: String? = null,
    val isToolCalling: Boolean = false,
    val systemPrompt: String = "",
    val chatTemplate: String? = null
)
