package com.dordevex.neuroverse.model

/**
 * What the chat is busy with, or the error it shows.
 */
sealed class ChatUiState {
    object Idle : ChatUiState()
    data class Loading(val message: String) : ChatUiState()
    object GeneratingTitle : ChatUiState()
    // Not a data class: an error equal to the last one is a new state, and shows its card again.
    class Error(val message: String, val isRetryable: Boolean) : ChatUiState()
}
