/*
 * Refreshes the chat model list and then starts text-to-speech. Any exception from either step is
 * logged rather than thrown.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.util.Log
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel

suspend fun initializeChatAndTts(
    chatScreenViewModel: ChatScreenViewModel,
    ttsViewModel: TTSViewModel,
) {
    try {
        chatScreenViewModel.refreshModelList()
        // Runs only after the model refresh succeeds, so a failure there skips TTS setup.
        ttsViewModel.initTTS()
    } catch (e: Exception) {
        Log.e("ChatScreen", "Failed to initialize TTS", e)
    }
}
