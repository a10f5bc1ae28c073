/*
 * Feeds speech-to-text events from a flow into the chat input. emit passes each event to
 * handleSTTEvent along with the context, text and callback captured when the collector was built.
 * Because value is fixed at construction, each result is appended to that snapshot of the input
 * and not to any later edit.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.content.Context
import com.dordevex.neuroverse.viewModel.stt.STTEvent
import kotlinx.coroutines.flow.FlowCollector

internal class ChatInputBarCollector(
    private val context: Context,
    private val value: String,
    private val onValueChange: (String) -> Unit
) : FlowCollector<STTEvent> {
    override suspend fun emit(event: STTEvent) {
        handleSTTEvent(
            event = event,
            context = context,
            value = value,
            onValueChange = onValueChange
        )
    }
}

// A transcription lands in the input after the text already there; an error shows as a toast.
internal fun handleSTTEvent(event: STTEvent, context: Context, value: String, onValueChange: (String) -> Unit) {
    // Blank results are dropped. For example, value "hi  " with text "there" gives "hi there", and
    // an empty value gives " there", which is trimmed to "there". Listening needs no action.
    when (event) {
        is STTEvent.Result -> if (event.text.isNotBlank()) onValueChange((value.trimEnd() + " " + event.text).trim())
        is STTEvent.Error -> android.widget.Toast.makeText(context, event.message, android.widget.Toast.LENGTH_SHORT).show()
        STTEvent.Listening -> Unit
    }
}
