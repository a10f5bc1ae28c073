/*
 * Passed with the plugin list to InstalledPluginsItemContentType in PluginHubScreen.
 */
package com.dordevex.neuroverse.ui.screens.hub

/**
 * Maps every item, null included, to null; the input is ignored.
 */
object InstalledPluginsNullContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
