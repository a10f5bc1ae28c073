/*
 * Draws the selected tool at a given index of items as a ToolChip. The chip's remove action
 * reports that tool to onToolRemoved. The chip also animates its fade-in, movement and fade-out
 * within the lazy row.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import com.dordevex.plugins.model.Tools

class ToolsAndModelRowItemContent(
    private val items: List<Tools>,
    private val onToolRemoved: (Tools) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // The remove handler is remembered per pair of onToolRemoved and item. Recompositions
        // reuse one ToolRemoveAction until either value changes, and a different tool at this
        // index gets a fresh handler.
        ToolChip(
            tool = item,
            onRemove = remember(onToolRemoved, item) { ToolRemoveAction(onToolRemoved, item) },
            modifier = with(scope) {
                // All three animations use medium-low stiffness; animateItem needs the LazyItemScope
                // receiver, hence the with(scope).
                Modifier.animateItem(
                    fadeInSpec = spring(stiffness = Spring.StiffnessMediumLow),
                    placementSpec = spring(stiffness = Spring.StiffnessMediumLow, visibilityThreshold = IntOffset.VisibilityThreshold),
                    fadeOutSpec = spring(stiffness = Spring.StiffnessMediumLow)
                )
            }
        )
    }
}
