/*
 * Loads the user-data tree from the brain file off the main thread, publishes it to
 * UserDataManager.brainData and exposes it as a flow. Selection, expanded ids, search text and
 * view mode are plain state the screen changes. The companion's functions only read a NeuronNode
 * tree, and serve the list view, search filtering and statistics.
 */
package com.dordevex.neuroverse.viewModel.userdata

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.norrerel.NeuronNode
import app.norrerel.NorreRel
import com.dordevex.neuroverse.model.NodeStats
import com.dordevex.neuroverse.model.ViewMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import managers.BrainFile
import managers.UserDataManager

/**
 * The user-data viewer: the tree read from its file, shown as a tree, a list or statistics, with
 * selection, expansion and a search over node contents.
 */
class UserDataViewerViewModel(application: Application) : AndroidViewModel(application) {
    val tree = MutableStateFlow<NorreRel?>(null)
    val error = MutableStateFlow<String?>(null)
    val viewMode = MutableStateFlow(ViewMode.TREE)
    val selectedNodeId = MutableStateFlow<String?>(null)
    val expandedNodes = MutableStateFlow<Set<String>>(emptySet())
    val searchQuery = MutableStateFlow("")

    init {
        // Loading starts as soon as the ViewModel is created.
        refresh()
    }

    /** Reads the tree again from the brain file; a file that does not parse shows its error. */
    fun refresh() {
        viewModelScope.launch {
            try {
                val loaded = withContext(Dispatchers.IO) { BrainFile.Loaded(UserDataManager.brainFile, getApplication()).tree }
                UserDataManager.brainData.publish(loaded)
                tree.value = loaded
                error.value = null
            } catch (e: Exception) {
                // A failed load clears the tree so no earlier tree shows beside the error;
                // brainData keeps whatever it last received.
                tree.value = null
                error.value = "Failed to load user data: ${e.message}"
            }
        }
    }

    fun selectNode(id: String) {
        selectedNodeId.value = id
    }

    fun toggleNodeExpansion(id: String) {
        // Toggles membership: an expanded id collapses, and any other id expands.
        expandedNodes.value = expandedNodes.value.let { if (id in it) it - id else it + id }
    }

    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    fun setViewMode(mode: ViewMode) {
        viewMode.value = mode
    }

    companion object {
        /** Every node below [root], depth first. */
        fun allNodes(root: NeuronNode): List<NeuronNode> = root.children.flatMap { listOf(it) + allNodes(it) }

        /**
         * A blank query matches every node. Otherwise the trimmed query is searched in the
         * content, ignoring case, so " Cat" matches "concatenate".
         */
        fun matches(node: NeuronNode, query: String): Boolean =
            query.isBlank() || node.data.content.contains(query.trim(), ignoreCase = true)

        /** Whether the node or one below it matches. */
        fun leadsToMatch(node: NeuronNode, query: String): Boolean =
            matches(node, query) || node.children.any { leadsToMatch(it, query) }

        /**
         * Counts include the root. Example: a root with children A and B, where A has A1, gives 4
         * nodes, 2 leaves (A1 and B) and a depth of 2 counted in edges. A lone root has depth 0
         * and is itself a leaf.
         */
        fun stats(root: NeuronNode): NodeStats {
            val nodes = listOf(root) + allNodes(root)
            fun depth(node: NeuronNode): Int = if (node.children.isEmpty()) 0 else 1 + node.children.maxOf { depth(it) }
            return NodeStats(
                totalNodes = nodes.size,
                leafNodes = nodes.count { it.children.isEmpty() },
                maxDepth = depth(root),
                contentCharacters = nodes.sumOf { it.data.content.length }
            )
        }
    }
}
