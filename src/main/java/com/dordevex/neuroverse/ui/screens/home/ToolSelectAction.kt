package com.dordevex.neuroverse.ui.screens.home

import com.dordevex.plugins.model.Tools

// Reports the chosen tool together with the name of the plugin it belongs to.
internal class ToolSelectAction(private val onToolSelected: (Pair<String, Tools>) -> Unit, private val pluginName: String, private val tool: Tools) : () -> Unit {
    override operator fun invoke() {
        // First is the plugin name, second the chosen tool.
        onToolSelected.invoke(Pair(pluginName, tool))
    }
}
