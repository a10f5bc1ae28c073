/*
 * Small stateless composables for the models screen: fixed labels, placeholder texts, and icons
 * with set sizes, tints and accessibility descriptions. None holds state or reads arguments
 * besides the two that take a string, so each can be called on its own in any order. Some emit
 * several sibling nodes without a layout of their own, so the caller's container decides how they
 * line up. ModelsRailContent is the only one that builds on another, placing AiModelIconContent
 * inside a tinted tile above a caption.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.outlined.QuestionMark
import androidx.compose.material.icons.twotone.FileOpen
import androidx.compose.material.icons.twotone.Info
import androidx.compose.material.icons.twotone.Link
import androidx.compose.material.icons.twotone.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.dordevex.neurov.R
import com.dordevex.neuroverse.ui.theme.rDP

@Composable
fun AddModelButtonContent() {
    // A null description leaves the adjacent "Add Model" text as the only label screen readers
    // announce.
    Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.size(rDP(20)))
    // Icon, Spacer and Text are emitted with no Row here; this width-only gap separates them only
    // when the caller lays its children out horizontally.
    Spacer(modifier = Modifier.width(rDP(8)))
    Text("Add Model", style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold))
}

@Composable
fun SearchModelsPlaceholderContent() {
    Text("Search models...")
}

@Composable
fun DefaultBaseUrlTextContent() {
    // Fixed literal; editing it changes only the text this composable draws.
    Text("https://openrouter.ai/api/v1")
}

@Composable
fun RemoveIconContent() {
    Icon(
        imageVector = Icons.Default.Remove,
        contentDescription = "Remove",
        modifier = Modifier.size(rDP(20)),
        tint = MaterialTheme.colorScheme.error
    )
}

@Composable
fun RemoveIconButtonContent() {
    // Same icon, size, description and error tint as RemoveIconContent; an edit to one of these
    // three copies is not carried to the others.
    Icon(
        imageVector  = Icons.Default.Remove,
        contentDescription = "Remove",
        modifier = Modifier.size(rDP(20)),
        tint = MaterialTheme.colorScheme.error
    )
}

@Composable
fun RemoveIconTintContent() {
    // Third identical copy of the error-tinted remove icon.
    Icon(
        imageVector  = Icons.Default.Remove,
        contentDescription = "Remove",
        modifier = Modifier.size(rDP(20)),
        tint = MaterialTheme.colorScheme.error
    )
}

@Composable
fun SearchModelsIconContent() {
    Icon(Icons.TwoTone.Search, contentDescription = "Search")
}

@Composable
fun ImportModelIconContent() {
    Icon(
        imageVector = Icons.TwoTone.FileOpen,
        contentDescription = "Import Model",
    )
}

@Composable
fun SupportsToolsContent() {
    Icon(
        painterResource(R.drawable.hammer),
        contentDescription = "Supports Tools",
        modifier = Modifier.padding(rDP(6)).size(rDP(16)),
        tint = MaterialTheme.colorScheme.onSecondaryContainer
    )
}

@Composable
fun AiModelIconContent() {
    Icon(
        painterResource(R.drawable.ai_model),
        contentDescription = null,
        modifier = Modifier.size(28.dp),
        tint = MaterialTheme.colorScheme.primary
    )
}

@Composable
fun InstalledIconContent() {
    Icon(
        imageVector = Icons.Outlined.QuestionMark,
        contentDescription = "Installed",
        modifier = Modifier.size(rDP(24))
    )
}

@Composable
fun BackIconContent() {
    // A half-turn makes a forward-pointing glyph point back; it also turns the drawable upside
    // down, which shows only if its shape is not vertically symmetric.
    Icon(painterResource(R.drawable.next), contentDescription = "Back", modifier = Modifier.rotate(-180f))
}

@Composable
fun LinkIconContent() {
    Icon(Icons.TwoTone.Link, contentDescription = null)
}

@Composable
fun BaseUrlLabelContent() {
    Text("Base URL")
}

@Composable
fun ModelInfoIconContent() {
    Icon(
        imageVector = Icons.TwoTone.Info,
        contentDescription = "Model Info",
        tint = MaterialTheme.colorScheme.onPrimaryContainer
    )
}

@Composable
fun TapToCollapseTextContent() {
    Text(
        text = "Tap to collapse details",
        modifier = Modifier.padding(top = rDP(4)),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
        style = MaterialTheme.typography.bodySmall
    )
}

@Composable
fun SkPlaceholderTextContent() {
    Text("sk-or-v1-...")
}

@Composable
fun CloseButtonContent() {
    Text("Close", fontWeight = FontWeight.Bold)
}

/**
 * Shows any caller string in titleMedium.
 */
@Composable
fun StringTextContent(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
fun ModelsRailContent() {
    // Vertical padding of 16.dp sits above the tile and below the caption.
    Column(Modifier.padding(vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Surface(
            Modifier.size(48.dp),
            shape = MaterialTheme.shapes.medium,
            color = MaterialTheme.colorScheme.primaryContainer,
        ) {
            Box(contentAlignment = Alignment.Center) { AiModelIconContent() }
        }
        Spacer(Modifier.height(8.dp))
        Text(
            "Models",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

@Composable
fun AnimatedLabelContent(label: String) {
    // Same bold labelLarge style as the "Add Model" text, so the two labels match.
    Text(
        text = label,
        style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold)
    )
}

@Composable
fun ApiKeyLabelContent() {
    Text("API Key")
}

/**
 * Emits no UI nodes at all.
 */
@Composable
fun EmptyContent() {
    // No content
}

@Composable
fun IconOnlyContent() {
    // With a null description, assistive tech gets no label from this icon itself.
    Icon(Icons.Default.MoreVert, contentDescription = null)
}

@Composable
fun SelectModelLabelContent() {
    Text(
        text = "Select Model",
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
    )
}
