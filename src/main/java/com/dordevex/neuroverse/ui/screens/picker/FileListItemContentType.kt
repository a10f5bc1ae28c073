/*
 * Turns a per-item content type lambda into a lookup by list index.
 */
package com.dordevex.neuroverse.ui.screens.picker

internal class FileListItemContentType(
    private val contentType: (FileItem) -> Any?,
    private val items: List<FileItem>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
