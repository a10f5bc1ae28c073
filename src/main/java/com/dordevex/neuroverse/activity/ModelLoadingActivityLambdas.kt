/*
 * Bundles the fixed text and icon pieces for importing a model and for the dialog shown when a
 * model name already exists. Each is a val in an object, so the same lambda instance is reused
 * across recompositions. Lambdas with a RowScope receiver can only run inside a Row scope, such as
 * Material 3 button content, while the plain ones fit title, icon and text slots. None of them
 * takes arguments or holds state.
 */
package com.dordevex.neuroverse.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Shared composable lambdas used by the model loading activity. */
internal object ModelLoadingActivityLambdas {

    val importModelTitle: @Composable () -> Unit = {
        Text("Import Model", fontWeight = FontWeight.Bold)
    }

    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = "Close")
    }

    /**
     * The RowScope receiver lets this label be passed directly as a button's content slot.
     */
    val overwriteLabel: @Composable RowScope.() -> Unit = {
        Text("Overwrite")
    }

    val cancelLabel: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    // Warning icon of the overwrite dialog.
    val warningIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Warning,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    val modelExistsTitle: @Composable () -> Unit = {
        Text("Model Already Exists")
    }

    /**
     * This question pairs with the Overwrite and Cancel labels defined above.
     */
    val modelExistsText: @Composable () -> Unit = {
        Text("A model with this name already exists. Would you like to overwrite it?")
    }

    val closeLabel: @Composable RowScope.() -> Unit = {
        Text("Close")
    }

    // Save button content: icon, gap and label.
    val saveModelButtonContent: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Save, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("Save Model", style = MaterialTheme.typography.titleMedium)
    }

    /**
     * There is no RowScope receiver, so this fits a plain label slot.
     */
    val modelNameLabel: @Composable () -> Unit = {
        Text("Model Name")
    }
}
