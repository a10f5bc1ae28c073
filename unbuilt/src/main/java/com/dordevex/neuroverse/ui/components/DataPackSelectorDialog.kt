package com.dordevex.neuroverse.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import icons.ClassLoaderUtils
import vectoricons.VectorIcons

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

/**
 * The AnimatedVisibilityScope receiver means this can only be called from AnimatedVisibility
 * content. The fixed 20dp size and 2dp stroke keep it small.
 */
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
        imageVector = ClassLoaderUtils.refresh(),
        contentDescription = "Refresh datasets"
    )
}

/**
 * At 8dp this is a small marker, and contentDescription still tells screen readers the item is
 * selected.
 */
@Composable
private fun AnimatedVisibilityScope.selectedIcon() {
    Icon(
        imageVector = VectorIcons.selected(),
        contentDescription = "Selected",
        modifier = Modifier.size(8.dp),
        tint = Color.d
    )
}

/**
 * The LazyItemScope receiver limits callers to lazy list item content.
 */
@Composable
private fun LazyItemScope.emptyState() {
    EmptyStateContent()
}
