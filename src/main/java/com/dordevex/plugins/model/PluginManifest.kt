package com.dordevex.plugins.model

/**
 * A plugin's manifest as installed: rawJson is the whole manifest, toolsJson its tools array.
 */
data class PluginManifest(
    val name: String,
    val description: String,
    val mainClass: String,
    val tools: List<Tools>,
    val version: String,
    val rawJson: String,
    val metaData: MetaData,
    val toolsJson: String
)
