/*
 * Loads saved chat history into chatList and clears isLoading; on failure chatList keeps its value
 * and errorMessage gets the exception text.
 */
package com.dordevex.neuroverse.ui.screens

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.dordevex.neuroverse.model.ChatList

internal suspend fun loadSettingsData(
    context: Context,
    chatList: MutableState<List<ChatList>>,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String?>
) {
    try {
        val existingChats = loadChatHistory(context)
        chatList.value = existingChats
        isLoading.value = false
    } catch (e: Exception) {
        Log.e("SettingsScreen", "Failed to load settings", e)
        errorMessage.value = "Failed to load settings: ${e.message}"
        // Cleared here too, so a failed load does not leave the screen loading.
        isLoading.value = false
    }
}
