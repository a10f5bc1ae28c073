package soltavex

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.support.e_2
import androidx.room.util.performSuspending

import com.dordevex.plugins.db.PluginLocalDBDao
import com.dordevex.plugins.model.InstalledPlugin

import app.database.EntityInsertAdapter2

import app.dispatch2.ActionDispatcher

import kotlinx.coroutines.flow.Flow

import app.chat.title.DispatchFunction

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
internal class PluginLocalDBDaoImpl(__db: RoomDatabase) : PluginLocalDBDao {
    @JvmField
    val __db: RoomDatabase

    @JvmField
    val __insertAdapterOfInstalledPlugin: EntityInsertAdapter2

    /**
     * Write call: not read-only, run inside a transaction.
     */
    override suspend fun insertPlugin(plugin: InstalledPlugin) {
        performSuspending(
            __db,
            false,
            true,
            ActionDispatcher(9, this, plugin)
        )
    }

    /**
     * Re-queries and emits a new list whenever `plugins` is invalidated by a write.
     */
    override fun getInstalledPlugins(): Flow<List<InstalledPlugin>> {
        return createFlow(
            __db,
            false,
            arrayOf("plugins"),
            DispatchFunction(9)
        )
    }

    override fun getByToolName(toolName: String): Flow<List<InstalledPlugin>> {
        return createFlow(
            __db,
            false,
            arrayOf("plugins"),
            e_2(
                toolName,
                14
            )
        )
    }

    /**
     * Read-only call, run outside a transaction.
     */
    override suspend fun getByName(name: String): InstalledPlugin {
        return performSuspending(
            __db,
            true,
            false,
            e_2(
                name,
                12
            )
        )
    }

    /**
     * Write inside a transaction, which also invalidates `plugins` for open flows.
     */
    override suspend fun deleteByName(name: String) {
        performSuspending(
            __db,
            false,
            true,
            e_2(
                name,
                13
            )
        )
    }

    override suspend fun deleteInstalledPlugins() {
        performSuspending(
            __db,
            false,
            true,
            DispatchFunction(10)
        )
    }

    override suspend fun getAllRaw(): InstalledPlugin {
        return performSuspending(
            __db,
            true,
            false,
            DispatchFunction(8)
        )
    }

    init {
        this.__db = __db
        // One insert adapter is built per DAO and reused for every insertPlugin call.
        this.__insertAdapterOfInstalledPlugin = EntityInsertAdapter2(1)
    }
}
