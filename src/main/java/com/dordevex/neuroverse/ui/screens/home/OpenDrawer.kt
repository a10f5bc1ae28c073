/*
 * Suspends while the given drawer state animates open, so call it from a coroutine.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.material3.DrawerState

suspend fun openDrawer(
    drawerState: DrawerState,
) {
    drawerState.open()
}
