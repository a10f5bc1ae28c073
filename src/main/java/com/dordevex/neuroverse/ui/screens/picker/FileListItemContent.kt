/*
 * Renders one picker row by list index, choosing by item.isDir. Folders get a folder icon and a
 * "Folder" subtitle, and a click calls onNavigate. Other entries get a size subtitle, trailing
 * info and check icons, and a click calls onPick. For files the info action reaches onLongPress
 * two ways: through the clickable info icon and through ListRow's onInfo.
 */
package com.dordevex.neuroverse.ui.screens.picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.SmartToy
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File

/** Row composable for each file/folder item. */
internal class FileListItemContent(
    private val items: List<FileItem>,
    private val onNavigate: (File) -> Unit,
    private val onPick: (File) -> Unit,
    private val onLongPress: (FileItem) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must be valid for items, or this throws.
        val item = items[index]
        val isDir = item.isDir
        // Only files show a size, formatted by humanSize; a folder's size is never read.
        val subtitle = if (isDir) "Folder" else humanSize(item.size)
        val left: @Composable () -> Unit = {
            if (isDir) {
                Icon(Icons.Default.Folder, contentDescription = null)
            } else {
                Icon(Icons.Filled.SmartToy, contentDescription = null)
            }
        }
        // Only files get trailing content; folders pass null.
        val right: (@Composable () -> Unit)? =
            if (!isDir) {
                {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            imageVector = Icons.Outlined.Info,
                            contentDescription = null,
                            modifier = Modifier.clickable { onLongPress(item) },
                        )
                        Icon(Icons.Outlined.Check, contentDescription = null)
                    }
                }
            } else {
                null
            }
        // A folder click goes to onNavigate and a file click to onPick, each with the item's File.
        val onClick: () -> Unit = { if (isDir) onNavigate(item.file) else onPick(item.file) }
        // null for folders, so only files hand ListRow an info action.
        val onInfo: (() -> Unit)? = if (isDir) null else { { onLongPress(item) } }
        ListRow(
            leading = left,
            title = item.name,
            subtitle = subtitle,
            trailing = right,
            onClick = onClick,
            onInfo = onInfo,
        )
    }
}
