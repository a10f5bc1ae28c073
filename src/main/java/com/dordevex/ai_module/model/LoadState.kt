/*
 * Represents model loading as idle, loading with Float progress, loaded with its ModelData, or
 * failed with a message.
 */
package com.dordevex.ai_module.model

sealed class LoadState {
    object Idle : LoadState()
    data class Loading(val progress: Float) : LoadState()
    data class OnLoaded(val model: ModelData) : LoadState()
    data class Error(val message: String) : LoadState()
}
