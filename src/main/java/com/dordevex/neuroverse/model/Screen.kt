/*
 * Closed set of four singleton screens, each bound to one fixed route string.
 */
package com.dordevex.neuroverse.model

sealed class Screen(val route: String) {
    object Home : Screen("home")
    object Intro : Screen("intro")
    /**
     * The route string is plural, "models", unlike the object name.
     */
    object Model : Screen("models")
    object Settings : Screen("settings")
}
