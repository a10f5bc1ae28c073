/*
 * Corner radii for chips and cards, each passing a fixed base value through rDP.
 */
package com.dordevex.neuroverse.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object NVRadius {
    @Composable
    @ReadOnlyComposable
    fun getChip(): Float = rDP(
        10F
    )

    @Composable
    @ReadOnlyComposable
    fun getCard(): Float = rDP(
        14F
    )
}
