/*
 * Four spacing steps, each passing a base value of 4, 8, 12 or 16 through rDP.
 */
package com.dordevex.neuroverse.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object NVSpacing {

    /**
     * ReadOnlyComposable lets these getters run during composition without their own restart
     * group.
     */
    @Composable
    @ReadOnlyComposable
    fun getXs(): Float = rDP(
        4F
    )

    @Composable
    @ReadOnlyComposable
    fun getSm(): Float = rDP(
        8F
    )

    @Composable
    @ReadOnlyComposable
    fun getMd(): Float = rDP(
        12F
    )

    @Composable
    @ReadOnlyComposable
    fun getLg(): Float = rDP(
        16F
    )
}
