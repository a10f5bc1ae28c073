/*
 * Shows the models screen: onCreate turns on edge-to-edge drawing, then sets as its Compose
 * content a themed screen that ModelActivityLambdas builds.
 */
package com.dordevex.neuroverse.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable

class ModelActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            ThemedModelsScreenContent()
        }
    }
}

// The models screen in the app theme.
@Composable
private fun ThemedModelsScreenContent() = ModelActivityLambdas.themedModelsScreen()
