/*
 * Shows a full-screen intro with two lines of text in the theme's primary color, centered both
 * ways on the theme's background color.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

@Composable
fun IntroScreen() {
    // fillMaxSize makes the Column as large as the screen, so Center arrangement places the texts
    // in the middle of the whole screen rather than at the top.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // headlineMedium with bold weight makes the title larger and heavier than the titleMedium
        // subtitle below it.
        Text(
            text = "Tool-Neuron",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.headlineMedium,
            fontWeight = FontWeight.Bold,
        )
        Text(
            text = "Where Your Privacy Matters",
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}
