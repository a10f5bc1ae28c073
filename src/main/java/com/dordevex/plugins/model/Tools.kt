package com.dordevex.plugins.model

import kotlinx.serialization.Serializable

/**
 * A tool that a plugin offers; args maps each argument name to its description.
 */
@Serializable
data class Tools(
    val toolName: String,
    val description: String,
    val args: Map<String, String> = emptyMap()
)
