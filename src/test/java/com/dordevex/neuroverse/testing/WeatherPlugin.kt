package com.dordevex.neuroverse.testing

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.mp.plugin_api.api.ComposePlugin

/**
 * A plugin's main class, as an installed plugin names it.
 */
class WeatherPlugin : ComposePlugin {
    override fun content(): @Composable () -> Unit = { Text("Weather plugin says hello") }

    override fun toolPreviewContent(data: String): @Composable () -> Unit = { Text("Weather preview: $data") }
}
