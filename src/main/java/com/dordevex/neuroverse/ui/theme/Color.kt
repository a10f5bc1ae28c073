/*
 * Fixed color constants that keep the same value on every device and theme, unlike the dynamic
 * scheme NeuroVerseTheme builds.
 */
package com.dordevex.neuroverse.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Values are 0xAARRGGBB; a leading FF means fully opaque.
 */
val White = Color(0xFFFFFFFF)

/**
 * Alpha FF, like every constant here except PrimaryContainer, so these are fully opaque.
 */
val Black = Color(0xFF000000)

val LightBlack = Color(0xFF121212)

val SoftWhite = Color(0xFFEEEEEE)

val Grey = Color(0xFF888888)

/**
 * onWarning and Warning form a pair, as do onSuccess and Success below.
 */
val onWarning = Color(0xFFFFF2E7)
val Warning = Color(0xFFC26A00)

val onSuccess = Color(0xFFD9FFDB)
val Success = Color(0xFF4CAF50)

/**
 * Alpha 0x20 (32 of 255) makes this a translucent tint.
 */
val PrimaryContainer = Color(0x202979FF)

val CloudGrey = Color(0xFFEFEFF2)
val DeepCharcoal = Color(0xFF111827)
val SlateGrey = Color(0xFF6B7280)
val CyberViolet = Color(0xFF7C3AED)
val SkyBlue = Color(0xFF0089FF)
val Mint = Color(0xFF08A56E)
val Coral = Color(0xFFFF7F50)
