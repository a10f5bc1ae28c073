/*
 * Serializable record pairing a tool's name and preview text with its ToolOutput.
 */
package com.dordevex.neuroverse.model

import kotlinx.serialization.Serializable

@Serializable
data class RunningTool(
    val toolName: String,
    val toolPreview: String,
    val toolOutput: ToolOutput
)
