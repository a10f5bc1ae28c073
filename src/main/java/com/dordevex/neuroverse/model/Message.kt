package com.dordevex.neuroverse.model

import kotlinx.serialization.Serializable

/**
 * One chat message; a tool message carries the tool that ran. Stored in the chat's JSON.
 */
@Serializable
data class Message(
    val role: Role,
    val text: String,
    val tool: RunningTool? = null
)
