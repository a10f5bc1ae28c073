/*
 * Backs PluginDataBaseProvider with one lazily built DAO, an invalidation tracker over the plugins
 * table, and an open delegate from soltavex that is given this database. No type converters,
 * auto-migrations or auto-migration specs are declared.
 */
package com.dordevex.plugins.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import soltavex.PluginLocalDBDaoImpl
import soltavex.SoltaVexOpenDelegate

/**
 * What Room's compiler would generate for PluginDataBaseProvider: Room.databaseBuilder finds it by
 * name.
 */
class PluginDataBaseProvider_Impl : PluginDataBaseProvider() {
    /**
     * Built on the first pluginLocalDBDao call and reused after that, so every caller shares one
     * DAO.
     */
    private val daoHolder: Lazy<PluginLocalDBDao> = lazy { PluginLocalDBDaoImpl(this) }

    override fun pluginLocalDBDao(): PluginLocalDBDao = daoHolder.value

    // The open delegate is a separate class, so it reaches Room's protected tracker setup here.
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }

    override fun createOpenDelegate(): RoomOpenDelegateMarker = SoltaVexOpenDelegate(this)

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, LinkedHashMap(), LinkedHashMap(), "plugins")

    override fun clearAllTables() {
        // Clears the plugins table; false tells Room the schema has no foreign keys to handle.
        super.performClear(false, "plugins")
    }

    override fun getRequiredTypeConverterClasses(): MutableMap<KClass<*>, List<KClass<*>>> =
        linkedMapOf(PluginLocalDBDao::class to emptyList())

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> =
        LinkedHashSet()

    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): MutableList<Migration> = ArrayList()
}
