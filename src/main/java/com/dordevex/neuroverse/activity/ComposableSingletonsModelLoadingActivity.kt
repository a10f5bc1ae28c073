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

    val `lambda$11178153`: @Composable () -> Unit = {
        Text("Import Model", fontWeight = FontWeight.Bold)
    }

    /**
     * This close control is icon-only, so it needs a description for screen readers.
     */
    val `lambda$-166810615`: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = "Close")
    }

    /**
     * The RowScope receiver lets this fill Row-based slots such as Material button content.
     * "Overwrite" and "Cancel" are the two choices offered by the "Model Already Exists" dialog.
     */
    val `lambda$1217964876`: @Composable RowScope.() -> Unit = {
        Text("Overwrite")
    }

    val `lambda$1216349085`: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    // Warning icon of the overwrite dialog.
    val `lambda$1424682905`: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Warning,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.error
        )
    }

    /**
     * Title and body of the dialog that uses the warning icon above. It is shown when the entered
     * name matches an existing model.
     */
    val `lambda$763093432`: @Composable () -> Unit = {
        Text("Model Already Exists")
    }

    val `lambda$101503959`: @Composable () -> Unit = {
        Text("A model with this name already exists. Would you like to overwrite it?")
    }

    val `lambda$-990947336`: @Composable RowScope.() -> Unit = {
        Text("Close")
    }

    // Save button content: icon, gap and label.
    val `lambda$-1284840796`: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Save, contentDescription = null, modifier = Modifier.size(20.dp))
        Spacer(Modifier.width(8.dp))
        Text("Save Model", style = MaterialTheme.typography.titleMedium)
    }

    val `lambda$303774159`: @Composable () -> Unit = {
        Text("Model Name")
    }
}
