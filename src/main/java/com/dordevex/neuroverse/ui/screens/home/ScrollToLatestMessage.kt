package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.foundation.lazy.LazyListState
import com.dordevex.neuroverse.model.Message

suspend fun scrollToLatestMessage(
    listState: LazyListState,
    messages: List<Message> // We pass messages to know the total count
) {
    val lastIndex = messages.lastIndex

    // An empty chat has no item to scroll to.
    if (lastIndex >= 0) listState.scrollToItem(lastIndex)
}
