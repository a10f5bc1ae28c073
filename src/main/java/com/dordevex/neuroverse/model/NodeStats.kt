package com.dordevex.neuroverse.model

/**
 * Figures of the user-data tree; the root counts as depth 0.
 */
data class NodeStats(
    val totalNodes: Int,
    val leafNodes: Int,
    val maxDepth: Int,
    val contentCharacters: Int
)
