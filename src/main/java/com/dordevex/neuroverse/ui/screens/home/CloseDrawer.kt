/*
 * Suspends while the given drawer state animates closed, so call it from a coroutine.
 */
package com.dordevex.neuroverse.ui.screens.home

import androidx.compose.material3.DrawerState

suspend fun closeDrawer(
    drawerState: DrawerState,
) {
    drawerState.close()
}
