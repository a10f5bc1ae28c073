/*
 * Turns a per-plugin key function into an index-based one by applying key to items[index];
 * out-of-range indexes throw.
 */
package com.dordevex.neuroverse.ui.screens.hub

import com.dordevex.plugins.model.InstalledPlugin

class InstalledPluginsItemKey(
    private val key: (InstalledPlugin) -> Any?,
    private val items: List<InstalledPlugin>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
