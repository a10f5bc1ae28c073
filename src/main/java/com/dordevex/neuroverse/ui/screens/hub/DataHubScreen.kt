/*
 * Lists the installed data packs held by DataHubManager and lets the user add one from a picked
 * file or remove one. A picked document is copied into the app cache, then handed to the manager's
 * worker, whose Boolean result is shown as a toast on the main thread. Installed packs are loaded
 * once on an IO thread when the screen first composes. After that the list follows
 * DataHubManager.datasets, so any change the manager makes to that flow redraws it.
 */
package com.dordevex.neuroverse.ui.screens.hub

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import managers.DataHubManager

/**
 * The installed data packs: installing a pack file adds one, Uninstall removes one.
 */
@Composable
fun DataHubScreen(innerPadding: PaddingValues) {
    // The context is captured here for the cache directory, the content resolver and the toasts.
    val context = LocalContext.current
    // Each emission of datasets recomposes the screen with the new list.
    val packs by DataHubManager.datasets.collectAsState()
    // OpenDocument delivers a null uri when the user backs out of the picker.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        val worker = DataHubManager.worker ?: return@rememberLauncherForActivityResult
        // With no worker, or with a cancelled pick, the result is dropped without any message; the
        // worker check comes first.
        uri ?: return@rememberLauncherForActivityResult
        // The copy and the install run in a coroutine on DataHubManager.scope rather than inside
        // the result callback.
        DataHubManager.scope.launch {
            // The pack is read through its content URI into the cache, under its own file name.
            val file = File(context.cacheDir, "incoming/" + (uri.lastPathSegment?.substringAfterLast('/') ?: "pack.vecx"))
            // A last segment such as docs/news.vecx becomes incoming/news.vecx, and a URI with no
            // path falls back to pack.vecx; a later pick with the same name overwrites the earlier
            // copy.
            file.parentFile?.mkdirs()
            // use closes both streams even if copying throws, and the whole pack is on disk before
            // installPack is called.
            context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
            // installPack reports success or failure through this Boolean callback.
            worker.installPack(file) { installed ->
                DataHubManager.scope.launch(Dispatchers.Main) {
                    // Toasts must be shown on the main thread, hence the launch on
                    // Dispatchers.Main around this call.
                    Toast.makeText(context, if (installed) "Pack installed" else "Failed to install pack", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    // Keyed on Unit, so loading happens once per entry into composition, on the IO dispatcher to
    // keep it off the main thread.
    LaunchedEffect(Unit) { withContext(Dispatchers.IO) { DataHubManager.loadInstalledDatasets() } }
    Column(Modifier.padding(innerPadding).padding(12.dp).fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Button(onClick = { picker.launch(arrayOf("*/*")) }) { Text("Install Pack") }
        // The notice is drawn above the LazyColumn, which stays in place even when it is empty.
        if (packs.isEmpty()) Text("No data packs installed")
        LazyColumn {
            // modelName is the item key, so it must be unique among packs; LazyColumn throws on
            // duplicate keys.
            items(packs, key = { it.modelName }) { pack ->
                Card(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(pack.modelName, style = MaterialTheme.typography.titleMedium)
                        Text(pack.modelDescription)
                        Text("By ${pack.modelAuthor} · ${pack.documentCount} documents", style = MaterialTheme.typography.labelSmall)
                        // The empty callback means uninstalling shows no toast; the card goes away
                        // only when datasets changes.
                        OutlinedButton(onClick = {
                            DataHubManager.scope.launch { DataHubManager.worker?.uninstallPack(pack.modelName) {} }
                        }) { Text("Uninstall") }
                    }
                }
            }
        }
    }
}
