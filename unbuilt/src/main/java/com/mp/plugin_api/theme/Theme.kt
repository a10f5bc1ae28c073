/*
 * Wraps composable content in a Material 3 theme, taking its colors either from the device's
 * dynamic palette or from one of two fixed schemes built from PluginColors. The dark flag defaults
 * to the system setting and only picks light or dark within the chosen source. Typography stays
 * the Material default.
 */
package com.mp.plugin_api.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import palette.PluginColors

/**
 * Fixed dark scheme: onPrimary doubles as the background, and primary colors the text on both
 * background and surface.
 */
private val DarkColorScheme
        = darkColorScheme(
    primary = PluginColors.primary,
    onPrimary = PluginColors.onPrimary,
    secondary = PluginColors.surface,
    background = PluginColors.onPrimary,
    onBackground = PluginColors.primary,
    surface = PluginColors.darkSurface,
    onSurface = PluginColors.primary
)

/**
 * Fixed light scheme that largely inverts the dark one by swapping primary and onPrimary.
 */
private val LightColorScheme =
    lightColorScheme(
        primary = PluginColors.onPrimary,
        onPrimary = PluginColors.primary,
        secondary = PluginColors.surface,
        background = PluginColors.lightBackground,
        onBackground = PluginColors.onPrimary,
        surface = PluginColors.primary,
        onSurface = PluginColors.onPrimary
    )

@Composable
fun PluginTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // This case is tested first, so with its default of true the fixed schemes are used only
        // when a caller passes false.
        dynamicColor -> {
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context)
            else dynamicLightColorScheme(context)
        }

        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography(),
        content = content
    )
}
