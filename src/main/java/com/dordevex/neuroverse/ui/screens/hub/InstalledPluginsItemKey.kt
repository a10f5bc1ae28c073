package com.dordevex.neuroverse.ui.screens.hub

class InstalledPluginsItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * Looks up items directly; an index outside items throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
