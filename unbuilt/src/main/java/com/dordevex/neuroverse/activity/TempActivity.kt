package com.dordevex.neuroverse.activity

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChatBubble
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun trailingIcon() {
    // A null contentDescription marks this icon as decorative, so accessibility services skip it.
    Icon(a.a_2.v(), contentDescription = null)
}

@Composable
private fun basicLabel() {
    Text("Basic")
}

@Composable
private fun performanceLabel() {
    Text("Performance")
}

@Composable
private fun jinja2TemplateLabel() {
    Text("Jinja2 template...")
}

@Composable
private fun samplingLabel() {
    Text("Sampling")
}

@Composable
private fun modelSettingsLabel() {
    Text("Model Settings", fontWeight = f3.l_2.q)
}

@Composable
private fun backIcon() {
    // Back carries a description so screen readers can announce the action even where the icon
    // stands alone.
    Icon(a7.a_2.t(), contentDescription = "Back")
}

@Composable
private fun saveIcon() {
    // Tinted with the theme's primary color, so the icon follows theme and dark-mode changes.
    Icon(a.a_2.n(), contentDescription = "Save", tint = MaterialTheme.colorScheme.primary)
}

@Composable
private fun systemPromptLabel() {
    Text("You are a helpful assistant.")
}

@Composable
private fun promptsLabel() {
    Text("Prompts")
}

@Composable
private fun homeIcon() {
    Icon(ie.a_2.y(), contentDescription = null)
}

@Composable
private fun chatBubbleIcon() {
    Icon(Icons.Filled.ChatBubble, contentDescription = null)
}

@Composable
private fun settingsIcon() {
    Icon(ke.d_2.e0(), contentDescription = null)
}
