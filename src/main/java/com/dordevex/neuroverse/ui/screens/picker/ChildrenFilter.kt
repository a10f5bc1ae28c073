/*
 * Reads one folder on the IO dispatcher and turns its subfolders and .gguf files into FileItem
 * rows for the picker.
 */
package com.dordevex.neuroverse.ui.screens.picker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale

// Lists directories and .gguf files in path, directories first, then by name
internal suspend fun listChildrenFiltered(path: String): List<FileItem> = withContext(Dispatchers.IO) {
    // listFiles returns null for a missing, unreadable or non-directory path, and orEmpty turns
    // that into an empty list.
    File(path)
        .listFiles()
        .orEmpty()
        .filter { it.isDirectory || it.name.substringAfterLast('.', "").equals("gguf", ignoreCase = true) }
        .sortedWith(compareBy<File> { !it.isDirectory }.thenBy { it.name.lowercase(Locale.getDefault()) })
        .map {
            // Directories get size 0.
            FileItem(
                file = it,
                name = it.name,
                isDir = it.isDirectory,
                size = if (it.isFile) it.length() else 0L,
                lastModified = it.lastModified()
            )
        }
}
