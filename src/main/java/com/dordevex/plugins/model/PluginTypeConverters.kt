/*
 * Encodes a tool list as a JSON array and decodes it back. Unknown keys in stored JSON are
 * skipped, and a tool with no args decodes to an empty map.
 */
package com.dordevex.plugins.model

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Converts the plugins.tools column to and from a JSON array.
 */
object PluginTypeConverters {
    private val json = Json { ignoreUnknownKeys = true }

    fun toolsListToJson(tools: List<Tools>): String =
        json.encodeToString(ListSerializer(Tools.serializer()), tools)

    fun jsonToToolsList(value: String): List<Tools> =
        json.decodeFromString(ListSerializer(Tools.serializer()), value)
}
