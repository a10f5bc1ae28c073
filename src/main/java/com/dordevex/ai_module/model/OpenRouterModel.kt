package com.dordevex.ai_module.model

/**
 * A model that the OpenRouter API lists at its /models endpoint.
 */
data class OpenRouterModel(
    val id: String,
    val name: String,
    val supportsTools: Boolean
)
