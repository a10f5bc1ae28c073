/*
 * Shows the user-data tree held by UserDataViewerViewModel in one of three modes picked from a
 * drawer: a nested tree, a flat list or statistics. Tree, error, mode, selection, expanded ids and
 * query are all collected from the view model, and every callback writes back to it, so the screen
 * only ever redraws from its state. The search text goes through onQuery. The tree keeps top-level
 * nodes that pass leadsToMatch, and TreeNodeSubtreeView applies the same test at each deeper
 * level, while the list keeps every node that passes matches. With no root loaded, only the error,
 * if any, shows.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.NavigationDrawerItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.norrerel.NeuronNode
import com.dordevex.neuroverse.model.ViewMode
import com.dordevex.neuroverse.viewModel.userdata.UserDataViewerViewModel
import kotlinx.coroutines.launch

/**
 * The user-data viewer: the tree, a flat list or statistics (chosen in the drawer), a search over
 * node contents, and the selected node's content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UserDataScreen() {
    val viewModel: UserDataViewerViewModel = viewModel()
    val scope = rememberCoroutineScope()
    // Built directly and remembered, so the drawer starts closed and its state survives
    // recomposition but not a configuration change.
    val drawerState = remember { DrawerState(DrawerValue.Closed) }
    val tree by viewModel.tree.collectAsState()
    val error by viewModel.error.collectAsState()
    val mode by viewModel.viewMode.collectAsState()
    val selectedId by viewModel.selectedNodeId.collectAsState()
    val expanded by viewModel.expandedNodes.collectAsState()
    val query by viewModel.searchQuery.collectAsState()
    // Wrapped once per view model, so the lazy rows receive the same callback objects on every
    // recomposition.
    val onSelect = remember(viewModel) { SelectNodeFunction(viewModel) }
    val onToggle = remember(viewModel) { ToggleNodeExpansionFunction(viewModel) }
    val onQuery = remember(viewModel) { UpdateSearchQueryFunction(viewModel) }

    ModalNavigationDrawer(
        drawerState = drawerState,
        drawerContent = {
            ModalDrawerSheet {
                // Each entry sets the mode first and then closes the drawer in a coroutine,
                // because close is a suspending animation.
                listOf(ViewMode.TREE to "Tree", ViewMode.LIST to "List", ViewMode.STATS to "Statistics").forEach { (item, label) ->
                    NavigationDrawerItem(label = { Text(label) }, selected = mode == item, onClick = {
                        viewModel.setViewMode(item)
                        scope.launch { drawerState.close() }
                    })
                }
            }
        }
    ) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { UserDataViewerTitleContent() },
                    navigationIcon = {
                        IconButton(onClick = { scope.launch { openDrawer(drawerState) } }) { Icon(Icons.Filled.Menu, contentDescription = "Menu") }
                    },
                    actions = { IconButton(onClick = { viewModel.refresh() }) { RefreshIconContent() } }
                )
            }
        ) { padding ->
            Column(Modifier.padding(padding).padding(12.dp).fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // The error sits above everything else; Try again calls the same refresh as the
                // top-bar action.
                error?.let {
                    Text(it, color = MaterialTheme.colorScheme.error)
                    Button(onClick = { viewModel.refresh() }) { TryAgainButtonContent() }
                }
                // return@Column ends the column here when no tree is loaded, so the search field,
                // the selected card and the mode content never run against a null root.
                val root = tree?.root ?: return@Column
                // The clear icon shows only for a non-empty query and sends the empty string
                // through onQuery, the same path that typing uses.
                OutlinedTextField(
                    query, onQuery, placeholder = { SearchNodesPlaceholderContent() }, leadingIcon = { SearchIconContent() },
                    trailingIcon = { if (query.isNotEmpty()) IconButton(onClick = { onQuery("") }) { ClearIconContent() } },
                    singleLine = true, modifier = Modifier.fillMaxWidth()
                )
                // The selection is looked up by id in a flat walk of the whole tree on each
                // recomposition; an id that matches no node leaves the card hidden.
                val selected = selectedId?.let { id -> UserDataViewerViewModel.allNodes(root).firstOrNull { it.id == id } }
                selected?.let { node ->
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(12.dp)) {
                            Text("Node ${node.id}", style = MaterialTheme.typography.labelMedium)
                            // Empty content shows a placeholder instead of a blank line, and the
                            // text is capped at six lines.
                            Text(node.data.content.ifEmpty { "(no content)" }, maxLines = 6)
                        }
                    }
                }
                when (mode) {
                    ViewMode.TREE -> {
                        // Only the top-level children are filtered here, with the same
                        // leadsToMatch test that TreeNodeSubtreeView applies at every deeper
                        // level.
                        val items = root.children.filter { UserDataViewerViewModel.leadsToMatch(it, query) }
                        LazyColumn {
                            // The heading is its own item, so the index given to each node row
                            // counts only within items and still starts at 0 in the filtered list.
                            item { DataStructureLabelContent(this) }
                            // Row keys come from node ids through TreeNavigationPaneKeyLookup, and
                            // content types come from the null-returning function.
                            items(
                                items.size,
                                TreeNavigationPaneKeyLookup({ it.id }, items),
                                TreeNavigationPaneContentTypeLookup(TreeNavigationPaneNullContentType, items)
                            ) { index ->
                                with(TreeNavigationPaneItemContent(items, selectedId, expanded, query, onSelect, onToggle)) { Content(index) }
                            }
                        }
                    }
                    ViewMode.LIST -> {
                        // The list flattens the whole tree and filters with matches rather than
                        // the tree's leadsToMatch, so the two modes can show different nodes for
                        // one query.
                        val items = UserDataViewerViewModel.allNodes(root).filter { UserDataViewerViewModel.matches(it, query) }
                        LazyColumn {
                            items(
                                items.size,
                                NodeListViewKeyLookup({ it.id }, items),
                                NodeListViewContentTypeLookup(NodeListViewNullContentType, items)
                            ) { index ->
                                with(NodeListViewItemContent(items, selectedId, onSelect)) { Content(index) }
                            }
                        }
                    }
                    ViewMode.STATS -> {
                        // Statistics are recomputed from the root each time this branch
                        // recomposes, and they ignore the search query.
                        val stats = UserDataViewerViewModel.stats(root)
                        LazyColumn {
                            item { DataStatisticsLabelContent(this) }
                            item { DividerContent(this) }
                            item { Text("Total nodes: ${stats.totalNodes}") }
                            item { Text("Leaf nodes: ${stats.leafNodes}") }
                            item { Text("Max depth: ${stats.maxDepth}") }
                            item { Text("Content characters: ${stats.contentCharacters}") }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Labels a node by its content's first line. A blank first line or empty content falls back to the
 * id: "Title\nbody" gives "Title", while "  \nbody" and "" both give node.id.
 */
private fun nodeLabel(node: NeuronNode): String = node.data.content.lineSequence().firstOrNull().orEmpty().ifBlank { node.id }

/**
 * A node and, when expanded or when a search is on, the children that lead to a match, indented
 * by level.
 */
@Composable
fun TreeNodeSubtreeView(
    node: NeuronNode,
    level: Int,
    selectedNodeId: String?,
    expandedNodes: Set<String>,
    searchQuery: String,
    onNodeSelect: (String) -> Unit,
    onToggleExpansion: (String) -> Unit
) {
    // Any non-blank query opens every node regardless of expandedNodes, so matches show without
    // expanding by hand; a query of only spaces does not count.
    val open = node.id in expandedNodes || searchQuery.isNotBlank()
    // Tapping the row selects the node, and only the arrow button toggles it. The indent is 12 dp
    // per level, so level 3 starts 36 dp in.
    Row(
        Modifier.fillMaxWidth().clickable { onNodeSelect(node.id) }.padding(start = (level * 12).dp, top = 4.dp, bottom = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (node.children.isNotEmpty()) {
            // During a search the arrow still toggles expandedNodes, but the node stays open
            // because open also checks the query.
            IconButton(onClick = { onToggleExpansion(node.id) }) {
                Icon(
                    if (open) Icons.Filled.KeyboardArrowDown else Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = if (open) "Collapse ${nodeLabel(node)}" else "Expand ${nodeLabel(node)}"
                )
            }
        } else {
            // Leaf rows get a spacer as wide as the space the arrow button takes up, so their
            // labels line up with their siblings' labels.
            Spacer(Modifier.width(48.dp))
        }
        Text(
            nodeLabel(node), maxLines = 1,
            color = if (node.id == selectedNodeId) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        )
    }
    // Children render below the row as nested calls at level + 1. Each call is filtered by
    // leadsToMatch, so during a search, branches that fail it are skipped entirely.
    if (open) {
        node.children.filter { UserDataViewerViewModel.leadsToMatch(it, searchQuery) }.forEach {
            TreeNodeSubtreeView(it, level + 1, selectedNodeId, expandedNodes, searchQuery, onNodeSelect, onToggleExpansion)
        }
    }
}

/**
 * A flat row showing the first-line label and the child count; the container switches to
 * secondaryContainer when selected, and the whole row is the click target.
 */
@Composable
fun NodeListItem(node: NeuronNode, isSelected: Boolean, onClick: () -> Unit) {
    ListItem(
        headlineContent = { Text(nodeLabel(node), maxLines = 1) },
        supportingContent = { Text("${node.children.size} children") },
        colors = ListItemDefaults.colors(
            containerColor = if (isSelected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface
        ),
        modifier = Modifier.clickable(onClick = onClick)
    )
}
