package pluginmanager

import com.dordevex.plugins.model.PluginManifest
import com.mp.plugin_api.api.ComposePlugin

/**
 * The plugin that is open: its manifest and the instance of its main class.
 */
class LoadedPlugin(val manifest: PluginManifest?, val plugin: ComposePlugin)
