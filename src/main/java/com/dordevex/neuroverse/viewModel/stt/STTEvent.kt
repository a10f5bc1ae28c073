/*
 * The events voice input emits: listening started, then either the transcribed text or an error
 * message.
 */
package com.dordevex.neuroverse.viewModel.stt

/**
 * What voice input reports to the chat bar.
 */
sealed class STTEvent {
    object Listening : STTEvent()
    data class Result(val text: String) : STTEvent()
    data class Error(val message: String) : STTEvent()
}
