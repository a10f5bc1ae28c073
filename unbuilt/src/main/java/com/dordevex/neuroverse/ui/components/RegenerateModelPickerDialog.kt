package com.dordevex.neuroverse.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

@Composable
private fun emptyContent() {
    // Renders nothing.
}

@Composable
private fun regenerateLabel() {
    // copy() keeps every other property of the theme style and changes only the weight.
    Text("Regenerate with", style = MaterialTheme.typography.h.copy(fontWeight = FontWeight.q))
}
