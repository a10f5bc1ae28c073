/*
 * Gives every item a null content type, so all rows share one.
 */
package com.dordevex.neuroverse.ui.screens.picker

internal object FileListNullContentType : (FileItem) -> Nothing? {
    override fun invoke(item: FileItem): Nothing? = null
}
