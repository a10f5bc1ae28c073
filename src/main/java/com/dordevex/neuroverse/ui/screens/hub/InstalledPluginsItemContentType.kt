/*
 * Turns a per-item content-type function into an index-based one; an index outside items throws.
 */
package com.dordevex.neuroverse.ui.screens.hub

class InstalledPluginsItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
