package com.dordevex.neuroverse.ui.screens

import androidx.compose.material3.DrawerState

/**
 * Suspends until the drawer has finished opening, so it must be called from a coroutine.
 */
suspend fun openDrawer(drawerState: DrawerState) = drawerState.open()
