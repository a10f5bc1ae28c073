/*
 * Draws the node at one index of items as a TreeNodeSubtreeView starting at level 1, handing down
 * the selection, the expanded ids and the search query along with both callbacks.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.norrerel.NeuronNode

class TreeNavigationPaneItemContent(
    private val items: List<NeuronNode>,
    private val selectedNodeId: String?,
    private val expandedNodes: Set<String>,
    private val searchQuery: String,
    private val onNodeSelect: (String) -> Unit,
    private val onToggleExpansion: (String) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val node = items[index]

        // Keyed on onNodeSelect alone, so this wrapper is rebuilt only when that callback changes;
        // onToggleExpansion is passed down as given.
        val onSelect = remember(onNodeSelect) {
            { it: String -> onNodeSelect(it) }
        }

        TreeNodeSubtreeView(
            node = node,
            level = 1,
            selectedNodeId = selectedNodeId,
            expandedNodes = expandedNodes,
            searchQuery = searchQuery,
            onNodeSelect = onSelect,
            onToggleExpansion = onToggleExpansion
        )
    }
}
