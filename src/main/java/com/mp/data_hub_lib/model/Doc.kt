package com.mp.data_hub_lib.model

import kotlinx.serialization.Serializable

/**
 * A document retrieved from a data pack, with its similarity to the query.
 */
@Serializable
data class Doc(
    val text: String,
    val score: Float
)
