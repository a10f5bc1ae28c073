/*
 * Declares the Room database, version 1, which holds only the plugins table and hands out its one
 * DAO through pluginLocalDBDao.
 */
package com.dordevex.plugins.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dordevex.plugins.model.InstalledPlugin

/**
 * The local plugin database ("local_plugin_db"); startup builds it once under this class's lock.
 */
@Database(entities = [InstalledPlugin::class], version = 1, exportSchema = false)
abstract class PluginDataBaseProvider : RoomDatabase() {
    abstract fun pluginLocalDBDao(): PluginLocalDBDao

    companion object
}
