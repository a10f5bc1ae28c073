/*
 * Renders one row of the installed-plugins lazy list. Each call takes the plugin at index from
 * items, which must be in range, and passes it to PluginCard with an uninstall callback.
 */
package com.dordevex.neuroverse.ui.screens.hub

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dordevex.neuroverse.viewModel.PluginStoreScreenViewModel
import com.dordevex.plugins.model.InstalledPlugin

class InstalledPluginsItemContent(
    private val items: List<InstalledPlugin>,
    private val viewModel: PluginStoreScreenViewModel,
    private val context: Context,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val plugin = items[index]
        // Keyed on view model, plugin and context, so the same lambda survives recomposition until
        // one of them changes; it uninstalls by pluginName and then shows a short toast.
        val handleUninstall = remember(viewModel, plugin, context) {
            {
                viewModel.uninstallPlugin(plugin.pluginName)
                Toast.makeText(
                    context,
                    "Plugin uninstalled!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        PluginCard(
            plugin,
            handleUninstall,
        )
    }
}
