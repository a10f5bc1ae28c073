/*
 * Shows rail items in a stagger, so index 3 waits 3 × 50 = 150 ms before its visibility flag turns
 * true.
 */
package com.dordevex.neuroverse.ui.screens

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal object RailItemRevealDelay {
    suspend fun reveal(index: Int, visible: MutableState<Boolean>) {
        delay(index * 50L)
        visible.value = true
    }
}
