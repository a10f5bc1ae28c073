/*
 * Shows an error snackbar that stays up longer when the error is retryable. Pressing its action on
 * a retryable error calls TitleStore.retry().
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.dordevex.neuroverse.model.ChatUiState
import store.TitleStore

suspend fun showErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    message: String,
    actionLabel: String,
    state: ChatUiState.Error,
) {
    // showSnackbar suspends until the snackbar is dismissed or its action is pressed, then reports
    // which one happened.
    val result = snackbarHostState.showSnackbar(
        message,
        actionLabel,
        duration = if (state.isRetryable) {
            SnackbarDuration.Long
        } else {
            SnackbarDuration.Short
        },
    )
    // Both conditions must hold, so a dismissal or a non-retryable error never triggers a retry.
    if (result == SnackbarResult.ActionPerformed && state.isRetryable) {
        TitleStore.retry()
    }
}
