/*
 * Draws the row at one index of items as a NodeListItem, wiring a click to onNodeSelect with that
 * node's id.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.norrerel.NeuronNode

class NodeListViewItemContent(
    private val items: List<NeuronNode>,
    private val selectedNodeId: String?,
    private val onNodeSelect: (String) -> Unit,
) {
    // Item content
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val node = items[index]

        // Keyed on the callback and the node, so the same lambda survives recomposition until
        // either of them changes.
        val onClick = remember(onNodeSelect, node) {
            { onNodeSelect(node.id) }
        }

        NodeListItem(
            node = node,
            isSelected = selectedNodeId == node.id,
            onClick = onClick
        )
    }
}
