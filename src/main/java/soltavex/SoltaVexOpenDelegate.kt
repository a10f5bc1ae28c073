/*
 * Tells Room how to create, open, drop and check the single plugins table at schema version 1.
 * createAllTables builds the table and records the identity hash in room_master_table, and onOpen
 * starts the invalidation tracker that the DAO's flows depend on. onValidateSchema rebuilds the
 * expected table description column by column and compares it with what SQLite reports. When the
 * two differ it returns a failed result carrying both descriptions.
 */
package soltavex

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.dordevex.plugins.db.PluginDataBaseProvider_Impl

import java.util.LinkedHashMap
import java.util.LinkedHashSet

internal class SoltaVexOpenDelegate(@JvmField val database: PluginDataBaseProvider_Impl) : RoomOpenDelegate(
    1,
    "51250f1b496b44e8ba69890b25677bf6",
    "7f21fd4469975e5af543987814521ee5"
) {

    override fun createAllTables(connection: SQLiteConnection) {
        // Every column is non-null text and pluginName is the primary key; IF NOT EXISTS lets this
        // run on a database that already has the table without failing.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `plugins` (`pluginName` TEXT NOT NULL, `pluginDescription` TEXT NOT NULL, `manifestCode` TEXT NOT NULL, `pluginPath` TEXT NOT NULL, `mainClass` TEXT NOT NULL, `pluginVersion` TEXT NOT NULL, `tools` TEXT NOT NULL, `shaCode` TEXT NOT NULL, PRIMARY KEY(`pluginName`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here is the same string as the first hash passed to the constructor,
        // since Room compares the stored value against it when opening.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '51250f1b496b44e8ba69890b25677bf6')"
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only plugins; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `plugins`")
    }

    public override fun onCreate(connection: SQLiteConnection) {}

    public override fun onOpen(connection: SQLiteConnection) {
        // Without this call, the table-change notifications that createFlow relies on would not
        // start for this connection.
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {}

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val map: MutableMap<String, Column> = LinkedHashMap()
        // The fourth argument is the primary-key position: 1 for pluginName and 0 for every other
        // column.
        map.put(
            "pluginName",
            Column("pluginName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
        )
        map.put(
            "pluginDescription",
            Column("pluginDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        map.put(
            "manifestCode",
            Column("manifestCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        map.put(
            "pluginPath",
            Column("pluginPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        map.put(
            "mainClass",
            Column("mainClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        map.put(
            "pluginVersion",
            Column("pluginVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
        )
        map.put("tools", Column("tools", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        map.put("shaCode", Column("shaCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val foreignKeys: MutableSet<ForeignKey> = LinkedHashSet()
        val indices: MutableSet<Index> = LinkedHashSet()
        val expected: TableInfo = TableInfo("plugins", map, foreignKeys, indices)
        val existing: TableInfo = TableInfo.Companion.read(connection, "plugins")
        // Any difference in columns, types, nullability or primary key between the two
        // descriptions fails validation.
        if (!expected.equals(existing)) {
            return RoomOpenDelegate.ValidationResult(
                false,
                "plugins(com.dordevex.plugins.model.InstalledPlugin).\n" +
                        " Expected:\n" +
                        expected +
                        "\n" +
                        " Found:\n" +
                        existing
            )
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

}
