/*
 * Dialog listing the given models. Tapping a row hands that model to onPick, and Cancel, back or a
 * tap outside calls onDismiss. The dialog never closes itself on a pick, so the caller decides
 * when to hide it.
 */
package com.dordevex.neuroverse.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.dordevex.ai_module.model.ModelData

/**
 * Fills the dismissButton slot so that Cancel, placed in the confirm slot, is the only button.
 */
@Composable
private fun emptyContent() {
    // Renders nothing.
}

@Composable
private fun regenerateLabel() {
    Text("Regenerate with", style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold))
}

/**
 * Picks the model that answers the last prompt again.
 */
@Composable
fun RegenerateModelPickerDialog(models: List<ModelData>, onPick: (ModelData) -> Unit, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { regenerateLabel() },
        text = {
            LazyColumn {
                // No key is given, so rows are tracked by their position in the list.
                items(models) { model ->
                    ListItem(headlineContent = { Text(model.modelName) }, modifier = Modifier.clickable { onPick(model) })
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        dismissButton = { emptyContent() }
    )
}
