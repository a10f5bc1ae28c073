/*
 * Normalizes a message's text through the TTS view model, then passes the result with the context
 * to its audio generation and playback.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.content.Context
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel

fun toolMessageSpeak(
    ttsViewModel: TTSViewModel,
    message: Message,
    context: Context
) {
    val response = ttsViewModel.normalizeText(message.text)
    ttsViewModel.generateAndPlayAudio(response, context)
}
