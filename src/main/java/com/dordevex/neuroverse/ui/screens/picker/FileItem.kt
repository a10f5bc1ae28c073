/*
 * Holds one listed entry's file, display name, folder flag, size and modification time.
 */
package com.dordevex.neuroverse.ui.screens.picker

import java.io.File

data class FileItem(
    val file: File,
    val name: String,
    val isDir: Boolean,
    val size: Long,
    val lastModified: Long
)
