/*
 * Holds generation settings, a single maxTokens value that defaults to 2048.
 */
package com.dordevex.ai_module.model

data class GenerationParams(
    val maxTokens: Int = 2048
)
