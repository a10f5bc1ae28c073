/*
 * Lays out the body of a tool card inside a padded column. The tool name comes first in a 16-size
 * body style. The description follows in a smaller gray style, but only when it has visible text.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.dordevex.neuroverse.ui.theme.rDP
import com.dordevex.neuroverse.ui.theme.rSp
import com.dordevex.plugins.model.Tools

@Composable
internal fun ColumnScope.ToolCardContent(tool: Tools) {
    // Both texts share this one 12-unit padding, passed through rDP, and their font sizes pass
    // through rSp.
    Column(modifier = Modifier.padding(12.rDP())) {
        Text(
            text = tool.toolName,
            style = MaterialTheme.typography.bodyLarge
                .copy(fontSize = 16.sp.rSp())
        )
        // An empty or whitespace-only description draws nothing, so the card then shows only the
        // name.
        if (tool.description.isNotBlank()) {
            Text(
                text = tool.description,
                style = MaterialTheme.typography.bodySmall
                    .copy(fontSize = 13.sp.rSp()),
                color = Color.Gray,
            )
        }
    }
}
