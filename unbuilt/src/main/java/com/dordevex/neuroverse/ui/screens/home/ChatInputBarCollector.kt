package com.dordevex.neuroverse.ui.screens.home

import android.content.Context
import com.dordevex.neuroverse.viewModel.stt.STTEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The text value is fixed when the collector is built, so each event handler sees that snapshot,
 * not later edits.
 */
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
