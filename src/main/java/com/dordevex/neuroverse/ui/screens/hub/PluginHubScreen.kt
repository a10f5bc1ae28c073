/*
 * Shows the plugins held by PluginStoreScreenViewModel as a scrollable list of cards, each with
 * its tools and their argument names. The list follows the view model's plugins flow. Keys,
 * content types and item content per index come from InstalledPluginsItemKey,
 * InstalledPluginsItemContentType and InstalledPluginsItemContent. The back arrow finishes the
 * host activity rather than navigating inside it.
 */
package com.dordevex.neuroverse.ui.screens.hub

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dordevex.neuroverse.viewModel.PluginStoreScreenViewModel
import com.dordevex.plugins.model.InstalledPlugin
import com.dordevex.plugins.model.Tools

/**
 * The installed plugins, each with its tools and an Uninstall button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PluginHubScreen() {
    // viewModel() ties the view model to the nearest ViewModelStoreOwner, so it survives
    // recomposition and configuration changes.
    val viewModel: PluginStoreScreenViewModel = viewModel()
    val context = LocalContext.current
    val plugins by viewModel.plugins.collectAsState()
    // HubHeader is a RowScope extension, which is why navigationIcon wraps it in a Row.
    Scaffold(topBar = { TopAppBar(title = { Text("Plugins") }, navigationIcon = { Row { HubHeader(context) } }) }) { padding ->
        if (plugins.isEmpty()) Text("No plugins installed", Modifier.padding(padding).padding(16.dp))
        // The empty message and this list are both emitted into the same padded content area.
        LazyColumn(Modifier.padding(padding).fillMaxSize()) {
            // The key is the plugin name when InstalledPluginsItemKey returns one and the index
            // otherwise, so a null key at index 3 gives key 3. Names must stay unique, because
            // duplicate keys make LazyColumn throw.
            items(
                plugins.size,
                InstalledPluginsItemKey({ it.pluginName }, plugins).let { key -> { index: Int -> key(index) ?: index } },
                InstalledPluginsItemContentType(InstalledPluginsNullContentType, plugins)
            ) { index -> InstalledPluginsItemContent(plugins, viewModel, context)(this, index) }
        }
    }
}

/**
 * Back finishes the activity only when the context is an Activity; with any other context the
 * click does nothing.
 */
@Composable
fun RowScope.HubHeader(context: Context) {
    IconButton(onClick = { (context as? Activity)?.finish() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
}

/**
 * Holds no state of its own: uninstalling is left entirely to the onUninstall callback supplied by
 * the caller.
 */
@Composable
fun PluginCard(plugin: InstalledPlugin, onUninstall: () -> Unit) {
    Card(Modifier.fillMaxWidth().padding(8.dp)) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(plugin.pluginName, style = MaterialTheme.typography.titleMedium)
            Text(plugin.pluginDescription)
            Text("Version ${plugin.pluginVersion}", style = MaterialTheme.typography.labelSmall)
            // ToolsPanel is a ColumnScope extension, so it can only be called inside this Column.
            plugin.tools.forEach { ToolsPanel(it) }
            OutlinedButton(onClick = onUninstall) { Text("Uninstall") }
        }
    }
}

/**
 * Argument names are joined by commas, so keys query and limit give "query, limit". The argument
 * values are never shown, and a tool without arguments shows only its name.
 */
@Composable
fun ColumnScope.ToolsPanel(tool: Tools) {
    Text("Tool: ${tool.toolName}", style = MaterialTheme.typography.bodyMedium)
    if (tool.args.isNotEmpty()) Text(tool.args.keys.joinToString(", "), style = MaterialTheme.typography.bodySmall)
}
