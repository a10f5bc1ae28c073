/*
 * Declares the calls on installed plugins: insert, lookups by name or tool, deletes and a full
 * read. The Flow calls are streams to collect, while the suspend calls return once.
 */
package com.dordevex.plugins.db

import com.dordevex.plugins.model.InstalledPlugin
import kotlinx.coroutines.flow.Flow

/**
 * The plugins table queries; soltavex.PluginLocalDBDaoImpl implements them.
 */
interface PluginLocalDBDao {
    suspend fun insertPlugin(plugin: InstalledPlugin)

    fun getInstalledPlugins(): Flow<List<InstalledPlugin>>

    fun getByToolName(toolName: String): Flow<List<InstalledPlugin>>

    suspend fun getByName(name: String): InstalledPlugin?

    suspend fun deleteByName(name: String)

    suspend fun deleteInstalledPlugins()

    suspend fun getAllRaw(): List<InstalledPlugin>
}
