/*
 * Declares the suspend calls that add, remove and list data packs, and look one up by name.
 */
package com.mp.data_hub_lib.db

import com.mp.data_hub_lib.model.DataSetModel

/**
 * The installed data packs (data_hub_models); app.datahub.DataHubDaoImpl implements it.
 */
interface DataHubDao {
    suspend fun insert(model: DataSetModel)

    suspend fun delete(model: DataSetModel)

    suspend fun getAll(): List<DataSetModel>

    suspend fun getByName(name: String): DataSetModel?
}
