/*
 * Suspending queries for local_models, except getAllModels, which returns a Flow instead of
 * suspending.
 */
package com.dordevex.ai_module.db

import com.dordevex.ai_module.model.ModelData
import com.dordevex.ai_module.model.ModelType
import kotlinx.coroutines.flow.Flow

/**
 * The local_models queries; app.database.ModelDaoImpl implements them.
 */
interface ModelDAO {
    suspend fun insertModel(model: ModelData)

    suspend fun updateModel(model: ModelData)

    suspend fun deleteModel(model: ModelData)

    fun getAllModels(): Flow<List<ModelData>>

    /**
     * These lookups return null when no row matches.
     */
    suspend fun getModelById(id: String): ModelData?

    suspend fun getModelByName(name: String): ModelData?

    suspend fun getModelByType(type: ModelType): ModelData?
}
