package com.dordevex.neuroverse.ui.screens

import app.ui.x3_2

/**
 * Suspends until drawerState.b() returns, so it must be called from a coroutine.
 */
suspend fun openDrawer(drawerState: x3_2) = drawerState.b()
