/*
 * Browses folders under a given root and hands a chosen file to a callback. The current path, the
 * listed items, the open info dialog and an access-check counter live in remembered state. A
 * change of path or of access status relaunches the listing load. Without storage access, the list
 * is replaced by buttons that open system settings, and the counter forces a fresh check after the
 * user comes back. Small helpers supply the row layout, label text and byte formatting.
 */
package com.dordevex.neuroverse.ui.screens.picker

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Process
import android.provider.Settings
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import java.io.File

// Single-line label, truncated with an ellipsis when it does not fit
@Composable
private fun itemText(text: String) =
    Text(text, fontWeight = FontWeight.SemiBold, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.titleSmall)

/**
 * The labels are RowScope extensions so they fit the RowScope content slot of Button and
 * TextButton.
 */
@Composable private fun RowScope.loadButton() = Text("Load")
@Composable private fun RowScope.grantAccessButton() = Text("Grant access")
@Composable private fun RowScope.openSettingsButton() = Text("Open Settings")
@Composable private fun RowScope.grantedButton() = Text("I granted it")
@Composable private fun RowScope.retryButton() = Text("Retry")
@Composable private fun RowScope.closeButton() = Text("Close")

@Composable
private fun backIcon() {
    Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = "Back")
}

@Composable
private fun resetIcon() {
    Icon(Icons.Filled.Home, contentDescription = "Reset to root")
}

@Composable
private fun defaultIcon() {
    // Decorative icon, so it has no content description.
    Icon(Icons.Outlined.Description, contentDescription = null)
}

/**
 * Browses [root] for .gguf files: folders open, Back goes up (and closes at the root), a file is
 * picked by a tap or from its info dialog, which shows its size and SHA-256 prefix.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ModelPickerContent(root: File, onPick: (File) -> Unit, onClose: () -> Unit) {
    val context = LocalContext.current
    // Kept as a State object rather than a delegated var, because loadModelPickerChildren receives
    // the state itself and not just the path string.
    val currentPath = remember { mutableStateOf(root.absolutePath) }
    var items by remember { mutableStateOf<List<FileItem>>(emptyList()) }
    var info by remember { mutableStateOf<FileItem?>(null) }
    var accessCheck by remember { mutableIntStateOf(0) }
    // The check is recomputed only when accessCheck changes. Granting access in settings and
    // returning does not refresh it on its own.
    val hasAccess = remember(accessCheck) { hasStorageAccess(context) }
    // The load waits until access is granted. Once hasAccess is true, a new path relaunches it.
    LaunchedEffect(currentPath.value, hasAccess) {
        if (hasAccess) items = loadModelPickerChildren(currentPath)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { itemText(File(currentPath.value).name) },
                navigationIcon = {
                    IconButton(onClick = {
                        if (currentPath.value == root.absolutePath) onClose()
                        else currentPath.value = File(currentPath.value).parent ?: root.absolutePath
                    }) { backIcon() }
                },
                actions = { IconButton(onClick = { currentPath.value = root.absolutePath }) { resetIcon() } }
            )
        }
    ) { padding ->
        if (!hasAccess) {
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("The picker needs access to your files to list models.")
                // On Android 11 and later this opens the all-files access screen for this app.
                // Earlier versions open its app details page.
                Button(onClick = { context.startActivity(storageAccessIntent(context)) }) { grantAccessButton() }
                // This always opens the app details page, whatever the Android version.
                Button(onClick = { context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))) }) { openSettingsButton() }
                TextButton(onClick = { accessCheck++ }) { grantedButton() }
            }
        } else if (items.isEmpty()) {
            Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // An inert row: its click does nothing and, with onInfo null, it has no long-press
                // action.
                ListRow(leading = { defaultIcon() }, title = "No folders or .gguf files here", subtitle = currentPath.value, trailing = null, onClick = {}, onInfo = null)
                TextButton(onClick = { accessCheck++ }) { retryButton() }
            }
        } else {
            LazyColumn(Modifier.padding(padding).fillMaxSize()) {
                // Keying the rows on items' absolute paths lets the list keep row identity when
                // the listing is reloaded.
                items(
                    items.size,
                    FileListItemKey({ it.file.absolutePath }, items),
                    FileListItemContentType(FileListNullContentType, items)
                ) { index ->
                    FileListItemContent(items, { currentPath.value = it.absolutePath }, onPick, { info = it })(this, index)
                }
            }
        }
    }
    // The dialog shows while info is non-null, and each button or dismissal clears it. Load clears
    // it before calling onPick.
    info?.let { item ->
        AlertDialog(
            onDismissRequest = { info = null },
            title = { itemText(item.name) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Size: " + humanSize(item.size))
                    // 1024 * 1024 is 1,048,576 bytes. A null result is shown as "unreadable".
                    Text("SHA-256 (first MB): " + (computeSha256Prefix(item.file, 1024 * 1024) ?: "unreadable"))
                }
            },
            confirmButton = { Button(onClick = { info = null; onPick(item.file) }) { loadButton() } },
            dismissButton = { TextButton(onClick = { info = null }) { closeButton() } }
        )
    }
}

@Composable
internal fun ListRow(
    leading: @Composable () -> Unit,
    title: String,
    subtitle: String,
    trailing: (@Composable () -> Unit)?,
    onClick: () -> Unit,
    onInfo: (() -> Unit)?,
) {
    ListItem(
        leadingContent = leading,
        headlineContent = { itemText(title) },
        supportingContent = { Text(subtitle) },
        trailingContent = trailing,
        // A long press gives the info action, as the row's info icon does.
        modifier = Modifier.combinedClickable(onClick = onClick, onLongClick = onInfo)
    )
}

// 1536 bytes gives "1.5 KB"; units step by 1024.
internal fun humanSize(bytes: Long): String {
    // Values under 1024 stay whole bytes, so 1023 gives "1023 B".
    if (bytes < 1024) return "$bytes B"
    val units = listOf("KB", "MB", "GB", "TB")
    var value = bytes / 1024.0
    var unit = 0
    // The unit stops at TB. So 2,251,799,813,685,248 bytes prints "2048.0 TB" and is not scaled
    // further. 5,368,709,120 bytes steps 5,242,880 KB, then 5120 MB, then "5.0 GB".
    while (value >= 1024 && unit < units.size - 1) {
        value /= 1024
        unit++
    }
    // Locale.US keeps the decimal separator a dot whatever the device locale.
    return String.format(java.util.Locale.US, "%.1f %s", value, units[unit])
}

// All-files access on Android 11 and later, the storage permission before.
private fun hasStorageAccess(context: Context): Boolean =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val appOps = context.getSystemService(AppOpsManager::class.java)!!
        // Only MODE_ALLOWED counts as access. Any other mode returned by the check is treated as
        // no access.
        appOps.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
    } else context.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED

private fun storageAccessIntent(context: Context): Intent =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName))
    } else {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
    }
