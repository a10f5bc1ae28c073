/*
 * Model kinds. ModelManager and AudioManager look up TTS and EMBEDDING models by type.
 */
package com.dordevex.ai_module.model

/**
 * Stored by name in local_models.modelType.
 */
enum class ModelType {
    TEXT, TTS, STT, VLM, EMBEDDING
}
