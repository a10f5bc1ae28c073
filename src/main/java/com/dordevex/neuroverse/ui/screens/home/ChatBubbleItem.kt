/*
 * Shows one chat message, picked from the list by position, as a bubble with a fixed vertical gap
 * after it. Both view models go unchanged to ChatBubble.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dordevex.neuroverse.model.Message
import com.dordevex.neuroverse.ui.theme.rDP
import com.dordevex.neuroverse.viewModel.chatViewModel.ChatScreenViewModel
import com.dordevex.neuroverse.viewModel.chatViewModel.TTSViewModel

@Composable
fun ChatBubbleItem(
    scope: LazyItemScope,
    index: Int,
    items: List<Message>,
    viewModel: ChatScreenViewModel,
    ttsViewModel: TTSViewModel,
) {
    // Throws if index is outside items, so the caller must pass an index from this same list.
    val message = items[index]

    ChatBubble(
        messageItem = message,
        viewModel = viewModel,
        ttsViewModel = ttsViewModel,
    )

    // The gap follows every bubble, the last one too.
    Spacer(Modifier.height(12.rDP()))
}
