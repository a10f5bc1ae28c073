/*
 * Declares the Room database of data packs: a single DataSetModel table at version 1, with its
 * DAO.
 */
package com.mp.data_hub_lib.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.mp.data_hub_lib.model.DataSetModel

@Database(entities = [DataSetModel::class], version = 1, exportSchema = false)
abstract class DataHubDatabase : RoomDatabase() {
    abstract fun dataHubDao(): DataHubDao
}
