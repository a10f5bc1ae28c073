/*
 * Serializable chat entry whose timestamp defaults to the creation time.
 */
package com.dordevex.neuroverse.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatList(
    val id: String,
    val name: String,
    val timestamp: Long = System.currentTimeMillis()
)
