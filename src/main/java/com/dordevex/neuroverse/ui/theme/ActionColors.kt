/*
 * Groups the background, foreground and outline colors of one action element.
 */
package com.dordevex.neuroverse.ui.theme

import androidx.compose.ui.graphics.Color

data class ActionColors(val bg: Color, val fg: Color, val outline: Color)
