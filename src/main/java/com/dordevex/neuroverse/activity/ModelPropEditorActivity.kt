/*
 * Opens the chat settings screen for the model named in the intent's "modelName" extra. The screen
 * draws edge to edge inside the app theme.
 */
package com.dordevex.neuroverse.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme

class ModelPropEditorActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the window content extend behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        enableEdgeToEdge()
        setContent {
            NeuroVerseTheme {
                // A missing intent or a missing extra falls back to the name "defaultModel".
                val modelName = intent?.getStringExtra("modelName") ?: "defaultModel"
                ChatSettingsScreen(modelName = modelName)
            }
        }
    }
}
