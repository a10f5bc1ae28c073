/*
 * Backs DataHubDatabase. Its open delegate creates the data_hub_models table, records IDENTITY in
 * room_master_table, and on open checks that the existing table has the expected columns. One
 * DataHubDaoImpl is built lazily on first use, and the invalidation tracker watches only
 * data_hub_models.
 */
package com.mp.data_hub_lib.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.datahub.DataHubDaoImpl
import kotlin.reflect.KClass

/**
 * What Room's compiler would generate for DataHubDatabase: Room.databaseBuilder finds it by name.
 */
class DataHubDatabase_Impl : DataHubDatabase() {
    private val daoHolder: Lazy<DataHubDao> = lazy { DataHubDaoImpl(this) }

    override fun dataHubDao(): DataHubDao = daoHolder.value

    /**
     * Version 1, with IDENTITY as both the identity hash and the legacy one; Room compares these
     * with the hash stored in the database file.
     */
    override fun createOpenDelegate(): RoomOpenDelegateMarker = object : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
        override fun createAllTables(connection: SQLiteConnection) {
            // modelName is the primary key, so packs are unique by name, and every column is NOT
            // NULL.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `data_hub_models` (`modelName` TEXT NOT NULL, `modelDescription` TEXT NOT NULL, `modelPath` TEXT NOT NULL, `modelAuthor` TEXT NOT NULL, `modelCreated` TEXT NOT NULL, `documentCount` INTEGER NOT NULL, PRIMARY KEY(`modelName`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // Row 42 holds the identity hash; INSERT OR REPLACE keeps that a single row if
            // creation runs again.
            connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
        }

        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `data_hub_models`")

        override fun onCreate(connection: SQLiteConnection) {}

        // The invalidation tracker starts on every open, so observers learn of table changes.
        override fun onOpen(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

        // FTS sync triggers are dropped before a migration; this schema has no FTS tables.
        override fun onPreMigrate(connection: SQLiteConnection) = dropFtsSyncTriggers(connection)

        override fun onPostMigrate(connection: SQLiteConnection) {}

        override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
            // Each column gives its name, type, NOT NULL, position in the primary key (1 for
            // modelName, 0 for the rest) and no default; these must equal what createAllTables
            // creates.
            val columns = linkedMapOf(
                "modelName" to TableInfo.Column("modelName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                "modelDescription" to TableInfo.Column("modelDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "modelPath" to TableInfo.Column("modelPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "modelAuthor" to TableInfo.Column("modelAuthor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "modelCreated" to TableInfo.Column("modelCreated", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                "documentCount" to TableInfo.Column("documentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
            )
            // No foreign keys and no indices are expected.
            val expected = TableInfo("data_hub_models", columns, LinkedHashSet(), LinkedHashSet())
            val existing = TableInfo.read(connection, "data_hub_models")
            // Any difference, such as an extra column or a changed type, fails validation, and the
            // message shows both the expected and the found table.
            return if (expected == existing) ValidationResult(true, null)
            else ValidationResult(false, "data_hub_models(com.mp.data_hub_lib.model.DataSetModel).\n Expected:\n$expected\n Found:\n$existing")
        }
    }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "data_hub_models")

    override fun clearAllTables() {
        super.performClear(false, "data_hub_models")
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> =
        linkedMapOf(DataHubDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): MutableList<Migration> = ArrayList()

    private companion object {
        // Written into room_master_table at creation and also passed to the open delegate, so one
        // constant keeps the stored and the expected hash equal.
        const val IDENTITY = "6c1f0d5e2b9a4c7e8f3a1d2b4c6e8a0f"
    }
}
