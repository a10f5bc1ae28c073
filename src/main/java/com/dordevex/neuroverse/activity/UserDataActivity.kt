/*
 * Hosts the Compose UserDataScreen inside an activity that draws edge to edge, wrapped in the
 * app's NeuroVerseTheme.
 */
package com.dordevex.neuroverse.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.core.view.WindowCompat
import com.dordevex.neuroverse.ui.screens.UserDataScreen
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme

class UserDataActivity : ComponentActivity()  {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Content is laid out behind the system bars, so any padding for status and navigation
        // bars has to come from the composables themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            NeuroVerseTheme {
                UserDataScreen()
            }
        }
    }
}
