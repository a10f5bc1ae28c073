/*
 * Supplies stateless icon and label composables for the home screen top bar; each builds one Icon
 * or Text, with painter icons loaded from drawable resources and the model icon taken from the
 * Material outlined icon set.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SettingsSystemDaydream
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.dordevex.neurov.R

@Composable
fun newChatIcon() {
    Icon(
        painter = painterResource(R.drawable.settings),
        contentDescription = "New Chat"
    )
}

/**
 * Callable only within a RowScope, such as a button's content lambda.
 */
@Composable
fun RowScope.closeButtonContent() {
    Text(text = "Close")
}

@Composable
fun modelIcon() {
    Icon(
        imageVector = Icons.Outlined.SettingsSystemDaydream,
        contentDescription = "Model"
    )
}

@Composable
fun menuIcon() {
    Icon(
        painter = painterResource(R.drawable.menu),
        contentDescription = "Menu"
    )
}
