package com.dordevex.plugins.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row of the plugins table; tools is kept as JSON text (PluginTypeConverters).
 */
@Entity(tableName = "plugins")
data class InstalledPlugin(
    @PrimaryKey val pluginName: String,
    val pluginDescription: String,
    val manifestCode: String,
    val pluginPath: String,
    val mainClass: String,
    val pluginVersion: String,
    val tools: List<Tools>,
    val shaCode: String
)
