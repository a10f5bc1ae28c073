/*
 * Supplies small composable content blocks, icons and text labels, for buttons and slots of the
 * home screen bottom bar; none keeps state, so each call only emits UI. Functions with a RowScope
 * receiver compile only where a RowScope is in scope, such as a button's content lambda.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordevex.neurov.R
import com.dordevex.neuroverse.ui.theme.rDP
import com.dordevex.neuroverse.ui.theme.rSp

@Composable
fun RowScope.toolsButtonContent() {
    // The nested Row separates icon and label by a gap passed through rDP and centres them
    // vertically.
    Row(
        horizontalArrangement = Arrangement.spacedBy(rDP(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.tools),
            contentDescription = "Tools"
        )

        Text(
            text = "Tools",
            fontSize = rSp(14.sp),
        )
    }
}

@Composable
fun selectDatasetText() {
    Text(text = "Select Dataset")
}

@Composable
fun RowScope.cancelButtonContent() {
    Text(text = "Cancel")
}

@Composable
fun toggleRagIcon() {
    Icon(
        painter = painterResource(R.drawable.database_zap),
        contentDescription = "Toggle RAG"
    )
}

// Placeholder slot that renders nothing
@Composable
fun emptyContent() {
}
