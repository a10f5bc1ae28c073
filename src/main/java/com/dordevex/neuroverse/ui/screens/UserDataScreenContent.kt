/*
 * Stateless composables for a user data viewer: section headings, a title, refresh, search and
 * clear icons, a search placeholder and a try-again label. None keeps state, so they can be
 * composed in any order. TryAgainButtonContent emits its icon, gap and text as siblings, leaving
 * their arrangement to the caller's container.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Clear
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun DividerContent(scope: LazyItemScope) {
    // Thickness and colour come from the material3 defaults.
    HorizontalDivider()
}

@Composable
fun DataStatisticsLabelContent(scope: LazyItemScope?) {
    Text(
        text = "Data Statistics",
        color = MaterialTheme.colorScheme.onBackground,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.headlineMedium
    )
}

@Composable
fun DataStructureLabelContent(scope: LazyItemScope?) {
    Text(
        text = "Data Structure",
        modifier = Modifier.padding(
            bottom = 12.dp
        ),
        color = MaterialTheme.colorScheme.onSurface,
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.titleSmall
    )
}

@Composable
fun UserDataViewerTitleContent() {
    Text(
        text = "User Data Viewer",
        fontWeight = FontWeight.SemiBold
    )
}

@Composable
fun RefreshIconContent() {
    Icon(
        Icons.Default.Refresh,
        contentDescription = "Refresh",
        tint = MaterialTheme.colorScheme.onSurfaceVariant
    )
}

@Composable
fun TryAgainButtonContent() {
    Icon(
        Icons.Default.Refresh,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    // An 18.dp icon plus this 8.dp gap puts the text 26.dp from the icon's start, provided the
    // parent lays children out in a row.
    Spacer(modifier = Modifier.width(8.dp))
    Text("Try Again")
}

@Composable
fun SearchNodesPlaceholderContent() {
    Text("Search nodes...")
}

@Composable
fun SearchIconContent() {
    Icon(Icons.Default.Search, contentDescription = "Search")
}

@Composable
fun ClearIconContent() {
    Icon(
        imageVector = Icons.Outlined.Clear,
        contentDescription = "Clear"
    )
}
