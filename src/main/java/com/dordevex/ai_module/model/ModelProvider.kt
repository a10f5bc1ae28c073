/*
 * ModelManager runs OpenRouter models remotely and every other provider from a local file.
 */
package com.dordevex.ai_module.model

/**
 * Stored by name (toString) in local_models.providerName.
 */
enum class ModelProvider {
    OpenRouter, LocalGGUF, HuggingFace, SherpaONNX
}
