/*
 * Turns a per-item key lambda into a lookup by list index.
 */
package com.dordevex.neuroverse.ui.screens.picker

internal class FileListItemKey(
    private val key: (FileItem) -> Any,
    private val items: List<FileItem>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
