/*
 * Kinds of ToolOutput content, serialized by constant name; ToolOutput defaults to Text.
 */
package com.dordevex.neuroverse.model

import kotlinx.serialization.Serializable

@Serializable
enum class ToolOutputType {
    File, Text, Url,
}
