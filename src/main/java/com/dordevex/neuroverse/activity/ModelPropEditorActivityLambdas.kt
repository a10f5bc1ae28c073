/*
 * Keeps the composable pieces of a chat settings editor screen as stored lambda values: a title,
 * back and save icons, a two-tab row with its indicator and divider, a system prompt placeholder
 * and an animated value label. Because they live as vals in an object, each lambda is created once
 * and the same instance is passed on every use. The tab row's lambdas share selectedTab: tabs
 * writes it on click and tabIndicator reads it. Both must therefore refer to the same state.
 */
package com.dordevex.neuroverse.activity

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Save

object ModelPropEditorActivityLambdas {

    internal val chatSettingsTitle: @Composable () -> Unit = {
        Text(
            "Chat Settings",
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleLarge
        )
    }

    /**
     * The second argument is the content description read by accessibility services. The
     * AutoMirrored arrow flips in right-to-left layouts.
     */
    internal val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    internal val saveIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Save, "Save")
    }

    /**
     * Reads the same selectedTab that the tabs write, so the indicator follows each click.
     * matchContentSize = false stretches it across the whole tab, not just the label.
     */
    internal val tabIndicator: @Composable TabIndicatorScope.() -> Unit = {
        TabRowDefaults.SecondaryIndicator(
            Modifier.tabIndicatorOffset(selectedTab, matchContentSize = false),
            color = MaterialTheme.colorScheme.primary
        )
    }

    internal val tabDivider: @Composable () -> Unit = {
        HorizontalDivider()
    }

    // One tab per title; clicking a tab makes it the selected one
    internal val tabs: @Composable () -> Unit = {
        listOf("Context", "Model").forEachIndexed { index, title ->
            Tab(
                selected = index == selectedTab,
                onClick = { selectedTab = index },
                text = { Text(title, style = MaterialTheme.typography.bodyMedium) }
            )
        }
    }

    internal val systemPromptPlaceholder: @Composable () -> Unit = {
        Text("You are a helpful assistant.")
    }

    /**
     * Used as content for AnimatedContent over a String. displayVal is the target state, so each
     * change to the shown value swaps this Text in with the scope's transition.
     */
    internal val animatedValue: @Composable AnimatedContentScope.(String) -> Unit = { displayVal ->
        Text(
            displayVal,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
