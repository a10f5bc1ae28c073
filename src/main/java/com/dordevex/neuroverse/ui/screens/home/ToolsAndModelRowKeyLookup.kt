/*
 * Turns a per-tool key function into an index-based one by applying it to items[index].
 */
package com.dordevex.neuroverse.ui.screens.home

import com.dordevex.plugins.model.Tools

class ToolsAndModelRowKeyLookup(
    private val key: (Tools) -> Any,
    private val items: List<Tools>
) : Function1<Int, Any?> {
    override operator fun invoke(index: Int): Any? = key.invoke(items[index])
}
