/*
 * Declares a Room database over the ModelData entity at schema version 4, with no exported schema,
 * reached through its DAO accessor.
 */
package com.dordevex.ai_module.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.dordevex.ai_module.model.ModelData

@Database(
    entities = [ModelData::class],
    version = 4,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun modelDao(): ModelDAO
}
