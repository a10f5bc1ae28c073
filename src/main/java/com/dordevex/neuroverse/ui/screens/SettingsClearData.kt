/*
 * Deletes stored chat history and empties the shown list, with clearingData set while it runs; on
 * failure the list is left unchanged and errorMessage gets the exception text.
 */
package com.dordevex.neuroverse.ui.screens

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.dordevex.neuroverse.model.ChatList

internal suspend fun clearSettingsData(
    context: Context,
    clearingData: MutableState<Boolean>,
    chatList: MutableState<List<ChatList>>,
    errorMessage: MutableState<String?>
) {
    clearingData.value = true
    try {
        clearChatHistory(context, chatList.value)
        // Reset UI state with empty list
        chatList.value = emptyList()
        Toast.makeText(context, "Chat history cleared", Toast.LENGTH_SHORT).show()
    } catch (e: Exception) {
        Log.e("SettingsScreen", "Failed to clear data", e)
        errorMessage.value = "Failed to clear data: ${e.message}"
    } finally {
        // Runs on success, failure and cancellation alike, so the busy flag is always reset.
        clearingData.value = false
    }
}
