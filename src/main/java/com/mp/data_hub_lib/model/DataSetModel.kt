package com.mp.data_hub_lib.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An installed data pack: one row of data_hub_models.
 */
@Entity(tableName = "data_hub_models")
data class DataSetModel(
    @PrimaryKey val modelName: String,
    val modelDescription: String,
    val modelPath: String,
    val modelAuthor: String,
    val modelCreated: String,
    val documentCount: Int
)
