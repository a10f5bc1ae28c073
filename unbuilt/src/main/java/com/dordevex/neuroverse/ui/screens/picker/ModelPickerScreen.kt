package com.dordevex.neuroverse.ui.screens.picker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import icons.FluentRoot
import vectors.GenericIcon

// Single-line label, truncated with an ellipsis when it does not fit
@Composable
private fun itemText(text: String) =
    Text(text, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleSmall)

/**
 * RowScope receivers mean these labels can only be called inside a Row scope, such as a Button
 * content lambda, though none uses the scope itself.
 */
@Composable private fun RowScope.loadButton() = Text("Load")
@Composable private fun RowScope.grantAccessButton() = Text("Grant access")
@Composable private fun RowScope.openSettingsButton() = Text("Open Settings")
@Composable private fun RowScope.grantedButton() = Text("I granted it")
@Composable private fun RowScope.retryButton() = Text("Retry")
@Composable private fun RowScope.closeButton() = Text("Close")

@Composable
private fun backIcon() {
    // The AutoMirrored arrow flips to point right in right-to-left layouts.
    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
}

@Composable
private fun resetIcon() {
    Icon(FluentRoot(), contentDescription = "Reset to root")
}

@Composable
private fun defaultIcon() {
    // A null description marks the icon as decorative, so accessibility services skip it.
    Icon(GenericIcon(), contentDescription = null)
}
