/*
 * Shows the plugin hub. The activity turns on edge-to-edge drawing and sets its content to a
 * composable that delegates to PluginHubActivityLambdas for the themed screen.
 */
package com.dordevex.neuroverse.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable

class PluginHubActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            pluginHubScreen()
        }
    }
}

// The plugin hub in the app theme.
@Composable
private fun pluginHubScreen() = PluginHubActivityLambdas.themedPluginHubScreen()
