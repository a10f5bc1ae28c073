package com.dordevex.neuroverse.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.dordevex.neuroverse.model.Screen
import com.dordevex.neuroverse.ui.screens.IntroScreen
import com.dordevex.neuroverse.ui.screens.SettingsScreen
import com.dordevex.neuroverse.ui.screens.home.HomeScreen
import com.dordevex.neuroverse.ui.theme.NeuroVerseTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import managers.AppStateManager

/**
 * The launcher: the intro until the startup steps are done, then the chat home.
 */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            NeuroVerseTheme {
                mainContent()
            }
        }
    }

    @Composable
    private fun mainContent() {
        val navController = rememberNavController()
        NavHost(navController = navController, startDestination = Screen.Intro.route) {
            composable(Screen.Intro.route) { IntroScreen() }
            composable(Screen.Home.route) { HomeScreen(onOpenSettings = { navController.navigate(Screen.Settings.route) }) }
            composable(Screen.Settings.route) { SettingsScreen(onBack = { navController.navigateUp() }) }
        }
        // The intro shows for at least a moment, and until the startup steps are done.
        LaunchedEffect(Unit) {
            delay(1200)
            AppStateManager.startupComplete.first { it }
            navController.navigate(Screen.Home.route) {
                popUpTo(Screen.Intro.route) { inclusive = true }
            }
        }
    }
}
