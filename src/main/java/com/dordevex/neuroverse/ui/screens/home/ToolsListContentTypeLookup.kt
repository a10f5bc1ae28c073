/*
 * Turns a per-tool content-type function into an index-based one by applying it to items[index].
 */
package com.dordevex.neuroverse.ui.screens.home

import com.dordevex.plugins.model.Tools

class ToolsListContentTypeLookup(
    private val contentType: (Tools) -> Any?,
    private val items: List<Tools>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
