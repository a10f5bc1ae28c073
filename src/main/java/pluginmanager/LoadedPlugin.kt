package pluginmanager

import com.dordevex.plugins.model.PluginManifest
import com.mp.plugin_api.api.ComposePlugin

/**
 * The plugin that is open: its manifest, the instance of its main class, and the data of the tool
 * message it was opened from, if any.
 */
class LoadedPlugin(val manifest: PluginManifest?, val plugin: ComposePlugin, val toolData: String? = null)
