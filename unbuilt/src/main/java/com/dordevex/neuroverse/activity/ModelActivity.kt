package com.dordevex.neuroverse.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class ModelActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enabled before setContent so the first composed frame already draws behind the system
        // bars.
        enableEdgeToEdge()

        setContent {
            ThemedModelsScreenContent()
        }
    }
}
