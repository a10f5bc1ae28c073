/*
 * Dialog that lists the installed data packs from DataHubManager and lets the user make one of
 * them the selected pack. DataPackSelectorDialog collects the manager's datasets and
 * selectedDataset flows, so its rows redraw whenever the manager publishes a new list or a new
 * selection. It asks the manager to reload when it opens, when the refresh icon is tapped and when
 * Retry is tapped. A local flag records whether the last reload threw. Each DatasetItem row
 * switches packs through the manager's worker and shows a spinner until the worker calls back.
 */
package com.dordevex.neuroverse.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.dordevex.neuroverse.ui.screens.home.DatasetSelectionContentTypeLookup
import com.dordevex.neuroverse.ui.screens.home.DatasetSelectionItemContent
import com.dordevex.neuroverse.ui.screens.home.DatasetSelectionKeyLookup
import com.dordevex.neuroverse.ui.screens.home.DatasetSelectionNullContentType
import com.mp.data_hub_lib.model.DataSetModel
import kotlinx.coroutines.launch
import managers.DataHubManager
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
private fun RowScope.cancelButton() {
    Text("Cancel")
}

@Composable
private fun RowScope.closeButton() {
    Text("Close")
}

@Composable
private fun RowScope.retryButton() {
    Text("Retry")
}

@Composable
private fun AnimatedVisibilityScope.progressIndicator() {
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        strokeWidth = 2.dp
    )
}

@Composable
private fun refreshIcon() {
    Icon(
        imageVector = Icons.Default.Refresh,
        contentDescription = "Refresh datasets"
    )
}

@Composable
private fun AnimatedVisibilityScope.selectedIcon() {
    Icon(
        imageVector = Icons.Filled.Circle,
        contentDescription = "Selected",
        modifier = Modifier.size(8.dp),
        tint = Color.Green
    )
}

@Composable
private fun LazyItemScope.emptyState() {
    EmptyStateContent()
}

@Composable
private fun EmptyStateContent() {
    Text("No data packs installed")
}

/**
 * Picks the data pack that retrieval searches; the list can be reloaded.
 */
@Composable
fun DataPackSelectorDialog(onDismiss: () -> Unit) {
    val datasets by DataHubManager.datasets.collectAsState()
    val current by DataHubManager.selectedDataset.collectAsState()
    val scope = rememberCoroutineScope()
    // True only while the most recent reload ended in an exception; it decides whether the Retry
    // button is shown.
    var failed by remember { mutableStateOf(false) }
    // Each call starts a new coroutine in the dialog's scope, so the work is cancelled when the
    // dialog leaves composition; runCatching turns any throw into failed = true, and a normal
    // return resets it to false.
    fun reload() = scope.launch { failed = runCatching { DataHubManager.loadInstalledDatasets() }.isFailure }
    // Keyed on Unit, this runs once each time the dialog enters composition, so every opening
    // refreshes the list.
    LaunchedEffect(Unit) { reload() }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Row {
                Text("Select Dataset", Modifier.weight(1f))
                IconButton(onClick = { reload() }) { refreshIcon() }
            }
        },
        text = {
            LazyColumn {
                // With an empty list the placeholder is the only row, since items with a count of
                // zero adds nothing.
                if (datasets.isEmpty()) item { emptyState() }
                // Rows are keyed by modelName, falling back to the row index when the lookup gives
                // null; keys must stay distinct across rows.
                items(
                    datasets.size,
                    DatasetSelectionKeyLookup({ it.modelName }, datasets).let { key -> { index: Int -> key(index) ?: index } },
                    DatasetSelectionContentTypeLookup(DatasetSelectionNullContentType, datasets)
                ) { index -> DatasetSelectionItemContent(datasets, current)(this, index) }
            }
        },
        confirmButton = {
            if (failed) TextButton(onClick = { reload() }) { retryButton() }
            TextButton(onClick = onDismiss) { closeButton() }
        },
        dismissButton = { TextButton(onClick = onDismiss) { cancelButton() } }
    )
}

/**
 * One data pack; a tap loads it as the selected pack.
 */
@Composable
fun DatasetItem(dataset: DataSetModel, isSelected: Boolean) {
    val scope = rememberCoroutineScope()
    var switching by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text(dataset.modelName) },
        supportingContent = { Text("${dataset.documentCount} documents") },
        trailingContent = {
            Row {
                AnimatedVisibility(switching) { progressIndicator() }
                // The dot follows the caller's isSelected value, not any state set by the tap.
                AnimatedVisibility(isSelected) { selectedIcon() }
            }
        },
        modifier = Modifier.fillMaxWidth().clickable {
            // Without a worker the tap does nothing and no spinner appears.
            val worker = DataHubManager.worker ?: return@clickable
            switching = true
            // The callback's two arguments are ignored, so the spinner stops whenever the worker
            // calls back, whatever it reports.
            scope.launch { worker.switchDataSet(dataset) { _, _ -> switching = false } }
        }
    )
}
