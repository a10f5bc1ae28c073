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

/**
 * Each composable lambda is created once here and then reused wherever it is referenced.
 */
object ModelPropEditorActivityLambdas {

    internal val `lambda$_834326376`: @Composable () -> Unit = {
        Text(
            "Chat Settings",
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.titleLarge
        )
    }

    internal val `lambda$_251139080`: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    internal val `lambda$1375789355`: @Composable () -> Unit = {
        Icon(Icons.Filled.Save, "Save")
    }

    /**
     * Reads the same _selectedTab that the tabs write, so the indicator follows each click.
     * matchContentSize = false stretches it across the whole tab, not just the label.
     */
    internal val `lambda$_1759651750`: @Composable TabIndicatorScope.() -> Unit = {
        TabRowDefaults.SecondaryIndicator(
            Modifier.tabIndicatorOffset(_selectedTab, matchContentSize = false),
            color = MaterialTheme.colorScheme.primary
        )
    }

    internal val `lambda$_131339675`: @Composable () -> Unit = {
        HorizontalDivider()
    }

    // One tab per title; clicking a tab makes it the selected one
    internal val `lambda$_367957500`: @Composable () -> Unit = {
        listOf("Context", "Model").forEachIndexed { index, title ->
            Tab(
                selected = index == _selectedTab,
                onClick = { _selectedTab = index },
                text = { Text(title, style = MaterialTheme.typography.bodyMedium) }
            )
        }
    }

    internal val `lambda$_2050513350`: @Composable () -> Unit = {
        Text("You are a helpful assistant.")
    }

    /**
     * Draws each value the animation displays in the primary color at black weight.
     */
    internal val `lambda$_226462097`: @Composable AnimatedContentScope.(String) -> Unit = { displayVal ->
        Text(
            displayVal,
            color = MaterialTheme.colorScheme.primary,
            fontWeight = FontWeight.Black,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
