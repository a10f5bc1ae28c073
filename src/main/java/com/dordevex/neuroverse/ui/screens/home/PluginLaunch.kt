/*
 * Launches the plugin named in a message's tool output on the IO dispatcher, logging any thrown
 * error instead of passing it to the caller.
 */
package com.dordevex.neuroverse.ui.screens.home

import android.content.Context
import android.util.Log
import com.dordevex.neuroverse.model.Message
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pluginloader.PluginLoader

suspend fun pluginLaunch(
    context: Context,
    message: Message
) {
    try {
        withContext(Dispatchers.IO) {
            // A null tool or tool output gives an empty plugin name, not null.
            val pluginName = message.tool?.toolOutput?.pluginName.orEmpty()
            PluginLoader.launchPlugin(context, pluginName, message.tool?.toolPreview)
        }
    } catch (e: Throwable) {
        Log.e("ToolOutput", "Plugin launch failed", e)
    }
}
