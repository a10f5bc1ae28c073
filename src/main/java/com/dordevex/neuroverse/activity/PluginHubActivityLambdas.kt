/*
 * Wraps the plugin hub screen in the app theme: themedPluginHubScreen passes the pluginHubScreen
 * lambda as the theme's content, so the screen renders inside that theme.
 */
package com.dordevex.neuroverse.activity

import androidx.compose.runtime.Composable
import com.dordevex.neuroverse.ui.screens.hub.PluginHubScreen
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme

object PluginHubActivityLambdas {

    internal val pluginHubScreen: @Composable () -> Unit = {
        PluginHubScreen()
    }

    internal val themedPluginHubScreen: @Composable () -> Unit = {
        NeuroVerseTheme(content = pluginHubScreen)
    }
}
