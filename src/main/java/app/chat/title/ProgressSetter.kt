/*
 * One state flow holds the chat screen's Idle, Loading or Error state. Every helper goes through
 * setState, so the most recent call wins.
 */
package app.chat.title

import com.dordevex.neuroverse.model.ChatUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The chat's progress and error state, which the chat screen shows.
 */
object ProgressSetter {
    private val current = MutableStateFlow<ChatUiState>(ChatUiState.Idle)
    val state: StateFlow<ChatUiState> = current

    fun showLoading(message: String) = setState(ChatUiState.Loading(message))

    /**
     * Example: showError("Load failed", IOException("timeout")) gives the message "Load failed:
     * timeout". When the error has no message, the text stays as given.
     */
    fun showError(message: String, error: Throwable? = null, isRetryable: Boolean = false) =
        setState(ChatUiState.Error(message + (error?.message?.let { ": $it" } ?: ""), isRetryable))

    fun clear() = setState(ChatUiState.Idle)

    fun setState(state: ChatUiState) {
        current.value = state
    }
}
