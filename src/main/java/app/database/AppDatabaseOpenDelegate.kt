/*
 * Tells Room how to create, drop, open and check the version-4 schema of the one `local_models`
 * table. createAllTables builds the table and stores the identity hash in room_master_table. That
 * hash is the same as the first hash passed to the constructor, so Room can later match the stored
 * schema to this code. onOpen hooks the connection into the database's invalidation tracker, and
 * onPreMigrate drops FTS sync triggers before migrations run. onValidateSchema compares the live
 * table with the expected column set and returns a failed result with both descriptions on any
 * difference.
 */
package app.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.dordevex.ai_module.db.AppDatabase_Impl

/**
 * Room's constructor arguments are the schema version, the identity hash (which must equal the one
 * createAllTables stores) and the legacy identity hash.
 */
class AppDatabaseOpenDelegate(val database: AppDatabase_Impl) : RoomOpenDelegate(4, "2b50943bab232931c080c2d2ae4eb3c2", "53e2a210856a057ac0618fe1e611da13") {
    override fun createAllTables(connection: SQLiteConnection) {
        // Only modelUrl and chatTemplate may be NULL, and Booleans are INTEGER columns; any change
        // here must be matched in the Column entries of onValidateSchema and in the identity hash.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `local_models` (`id` TEXT NOT NULL, `modelName` TEXT NOT NULL, `providerName` TEXT NOT NULL, `modelType` TEXT NOT NULL, `modelPath` TEXT NOT NULL, `architecture` TEXT NOT NULL, `threads` INTEGER NOT NULL, `gpuLayers` INTEGER NOT NULL, `useMMAP` INTEGER NOT NULL, `useMLOCK` INTEGER NOT NULL, `ctxSize` INTEGER NOT NULL, `temp` REAL NOT NULL, `topK` INTEGER NOT NULL, `topP` REAL NOT NULL, `minP` REAL NOT NULL, `maxTokens` INTEGER NOT NULL, `mirostat` INTEGER NOT NULL, `mirostatTau` REAL NOT NULL, `mirostatEta` REAL NOT NULL, `seed` INTEGER NOT NULL, `isImported` INTEGER NOT NULL, `modelUrl` TEXT, `isToolCalling` INTEGER NOT NULL, `systemPrompt` TEXT NOT NULL, `chatTemplate` TEXT, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 is the single row Room keeps the stored hash in; INSERT OR REPLACE leaves exactly
        // one such row if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2b50943bab232931c080c2d2ae4eb3c2')")
    }

    /**
     * Only local_models is dropped; room_master_table survives, and its row is overwritten when
     * createAllTables runs again.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `local_models`")
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Runs on each open, so the tracker is attached to the connection that is in use.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsLocalModels: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, declared type, NOT NULL flag, primary key position (1 for id,
        // 0 elsewhere), default value (none here) and origin.
        _columnsLocalModels.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("modelName", TableInfo.Column("modelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("providerName", TableInfo.Column("providerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("modelType", TableInfo.Column("modelType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("modelPath", TableInfo.Column("modelPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("architecture", TableInfo.Column("architecture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("threads", TableInfo.Column("threads", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("gpuLayers", TableInfo.Column("gpuLayers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("useMMAP", TableInfo.Column("useMMAP", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("useMLOCK", TableInfo.Column("useMLOCK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("ctxSize", TableInfo.Column("ctxSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("temp", TableInfo.Column("temp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("topK", TableInfo.Column("topK", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("topP", TableInfo.Column("topP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("minP", TableInfo.Column("minP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("maxTokens", TableInfo.Column("maxTokens", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("mirostat", TableInfo.Column("mirostat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("mirostatTau", TableInfo.Column("mirostatTau", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("mirostatEta", TableInfo.Column("mirostatEta", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("seed", TableInfo.Column("seed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("isImported", TableInfo.Column("isImported", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("modelUrl", TableInfo.Column("modelUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("isToolCalling", TableInfo.Column("isToolCalling", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("systemPrompt", TableInfo.Column("systemPrompt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalModels.put("chatTemplate", TableInfo.Column("chatTemplate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The expected sets are empty, so a foreign key or index found on the live table makes the
        // comparison fail.
        val _foreignKeysLocalModels: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocalModels: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocalModels: TableInfo = TableInfo("local_models", _columnsLocalModels, _foreignKeysLocalModels, _indicesLocalModels)
        // Reads the live columns, foreign keys and indices of local_models through the given
        // connection.
        val _existingLocalModels: TableInfo = TableInfo.read(connection, "local_models")
        // For example, a live modelUrl declared NOT NULL differs in its notNull flag, so Room gets
        // false with both descriptions to report.
        if (!_infoLocalModels.equals(_existingLocalModels)) {
            return ValidationResult(false,
                "local_models(com.dordevex.ai_module.model.ModelData).\n Expected:\n" + _infoLocalModels +
                    "\n Found:\n" + _existingLocalModels)
        }
        return ValidationResult(true, null)
    }
}
