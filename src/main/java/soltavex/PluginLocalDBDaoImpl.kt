/*
 * Implements the plugin DAO over the plugins table with hand-written SQL through Room's connection
 * API. Reads either run once through performSuspending as read-only without a transaction, or are
 * wrapped by createFlow, which re-runs the query whenever Room's invalidation tracker reports a
 * change to plugins. Writes run in a transaction, either inserting through the adapter field or
 * executing a delete. Queries go through queryList and deletes through execute, and each prepares
 * a statement, binds at most one text argument and closes the statement before returning.
 */
package soltavex

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.dordevex.plugins.db.PluginLocalDBDao
import com.dordevex.plugins.model.InstalledPlugin
import com.dordevex.plugins.model.PluginTypeConverters

import app.database.AppEntityInsertAdapter

import kotlinx.coroutines.flow.Flow

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class PluginLocalDBDaoImpl(__db: RoomDatabase) : PluginLocalDBDao {
    /**
     * Database handle passed to every performSuspending and createFlow call; it is assigned in the
     * init block.
     */
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertAdapterOfInstalledPlugin: AppEntityInsertAdapter

    override suspend fun insertPlugin(plugin: InstalledPlugin) {
        performSuspending(
            __db,
            false,
            true
        ) { connection -> __insertAdapterOfInstalledPlugin.insert(connection, plugin) }
    }

    /**
     * Emits the whole table sorted by pluginName, then emits again after any write to plugins,
     * because that is the table name being watched.
     */
    override fun getInstalledPlugins(): Flow<List<InstalledPlugin>> {
        return createFlow(
            __db,
            false,
            arrayOf("plugins")
        ) { connection -> queryList(connection, "SELECT * FROM plugins ORDER BY pluginName ASC", null) }
    }

    /**
     * Matches against the tools column as stored JSON text, so a row matches whenever toolName
     * appears anywhere in that text, including inside a longer tool name.
     */
    override fun getByToolName(toolName: String): Flow<List<InstalledPlugin>> {
        return createFlow(
            __db,
            false,
            arrayOf("plugins")
        ) { connection ->
            queryList(connection, "SELECT * FROM plugins WHERE tools LIKE '%' || ? || '%'", toolName)
        }
    }

    /**
     * Returns null when no row has this name; pluginName is the table's primary key, so at most
     * one row can match.
     */
    override suspend fun getByName(name: String): InstalledPlugin? {
        return performSuspending(
            __db,
            true,
            false
        ) { connection ->
            queryList(connection, "SELECT * FROM plugins WHERE pluginName = ? LIMIT 1", name).firstOrNull()
        }
    }

    override suspend fun deleteByName(name: String) {
        performSuspending(
            __db,
            false,
            true
        ) { connection -> execute(connection, "DELETE FROM plugins WHERE pluginName = ?", name) }
    }

    override suspend fun deleteInstalledPlugins() {
        performSuspending(
            __db,
            false,
            true
        ) { connection -> execute(connection, "DELETE FROM plugins", null) }
    }

    /**
     * Unlike getInstalledPlugins, this is a one-shot read with no ordering, so rows come back in
     * whatever order SQLite returns them.
     */
    override suspend fun getAllRaw(): List<InstalledPlugin> {
        return performSuspending(
            __db,
            true,
            false
        ) { connection -> queryList(connection, "SELECT * FROM plugins", null) }
    }

    /**
     * Runs sql with at most one text argument and maps every row; tools is stored as JSON text and
     * parsed on every read. No matching row gives an empty list.
     */
    private fun queryList(connection: SQLiteConnection, sql: String, argument: String?): List<InstalledPlugin> {
        val statement: SQLiteStatement = connection.prepare(sql)
        try {
            if (argument != null) statement.bindText(1, argument)
            val result = ArrayList<InstalledPlugin>()
            while (statement.step()) {
                result.add(
                    InstalledPlugin(
                        pluginName = statement.getText(getColumnIndexOrThrow(statement, "pluginName")),
                        pluginDescription = statement.getText(getColumnIndexOrThrow(statement, "pluginDescription")),
                        manifestCode = statement.getText(getColumnIndexOrThrow(statement, "manifestCode")),
                        pluginPath = statement.getText(getColumnIndexOrThrow(statement, "pluginPath")),
                        mainClass = statement.getText(getColumnIndexOrThrow(statement, "mainClass")),
                        pluginVersion = statement.getText(getColumnIndexOrThrow(statement, "pluginVersion")),
                        tools = PluginTypeConverters.jsonToToolsList(statement.getText(getColumnIndexOrThrow(statement, "tools"))),
                        shaCode = statement.getText(getColumnIndexOrThrow(statement, "shaCode"))
                    )
                )
            }
            return result
        } finally {
            // Runs even when a column lookup or the tools parse throws, so the prepared statement
            // is released on every path.
            statement.close()
        }
    }

    // A single step runs a statement that yields no rows; zero matches is not an error.
    private fun execute(connection: SQLiteConnection, sql: String, argument: String?) {
        val statement = connection.prepare(sql)
        try {
            if (argument != null) statement.bindText(1, argument)
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Both fields are vals with no initializer, so this block is their only assignment, and it
     * runs during construction before any DAO method can be called.
     */
    init {
        this.__db = __db
        this.__insertAdapterOfInstalledPlugin = AppEntityInsertAdapter(1)
    }
}
