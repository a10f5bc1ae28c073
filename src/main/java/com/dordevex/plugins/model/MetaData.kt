package com.dordevex.plugins.model

/**
 * Who made a plugin, its role and the plugin API it was written for.
 */
data class MetaData(
    val author: String = "",
    val role: String = "",
    val pluginApi: String = ""
)
