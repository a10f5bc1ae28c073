/*
 * Binds one tool to the removal callback, making a no-argument handler that reports that tool.
 */
package com.dordevex.neuroverse.ui.screens.home

import com.dordevex.plugins.model.Tools

internal class ToolRemoveAction(private val onToolRemoved: (Tools) -> Unit, private val tool: Tools) : () -> Unit {
    override operator fun invoke() {
        onToolRemoved.invoke(tool)
    }
}
