package com.mp.data_hub_lib.model

import kotlinx.serialization.Serializable

/**
 * How a retrieval went: its time and how many documents it returned.
 */
@Serializable
data class GenerationStats(
    val retrievalMillis: Long,
    val documentCount: Int
)
