/*
 * Serializable plugin result; every field has a default, so absent fields still decode.
 */
package com.dordevex.neuroverse.model

import kotlinx.serialization.Serializable

@Serializable
data class ToolOutput(
    val pluginName: String = "",
    val type: ToolOutputType = ToolOutputType.Text,
    val output: String = ""
)
