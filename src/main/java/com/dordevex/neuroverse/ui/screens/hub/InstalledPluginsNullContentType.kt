package com.dordevex.neuroverse.ui.screens.hub

/**
 * Maps every item, null included, to null; the input is ignored.
 */
object InstalledPluginsDefaultKey : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
