package com.dordevex.neuroverse.ui.screens.home

/**
 * Display flags for a message bubble: whether it comes from the user, is waiting for
 * its first token, is currently streaming, and whether it carries a thought.
 */
internal data class MessageDisplayState(
    val isUser: Boolean,
    val isWaitingForFirstToken: Boolean,
    val isCurrentlyStreaming: Boolean,
    val hasThought: Boolean
)
