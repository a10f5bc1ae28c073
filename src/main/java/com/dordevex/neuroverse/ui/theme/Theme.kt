/*
 * Applies the Material 3 theme and provides helpers that scale sizes and text with the screen
 * width. NeuroVerseTheme takes its colors from the system's dynamic color scheme for light or dark
 * mode and uses the default typography. The rDP overloads all funnel into the Float version, which
 * multiplies by the ratio of the current width to a 360dp design width. rSp does the same for sp,
 * with optional removal of the user's font scale and optional clamping.
 */
package com.dordevex.neuroverse.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * darkTheme defaults to the system setting; passing a value forces one scheme regardless of that
 * setting.
 */
@Composable
fun NeuroVerseTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {

    val context = LocalContext.current

    // Both schemes are generated from the device's dynamic colors, so they vary between devices
    // and wallpapers.
    val colorScheme = if (darkTheme) {
        dynamicDarkColorScheme(context)
    } else {
        dynamicLightColorScheme(context)
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography(),
        content = content
    )

}

// Scales a value designed for a screen of baseWidth dp to the current screen width
@Composable
@ReadOnlyComposable
fun rDP(value: Float, baseWidth: Float = 360f): Float =
    LocalConfiguration.current.screenWidthDp / baseWidth * value

// The same scaling for a value given in dp, such as rDP(20) for an icon size
@Composable
@ReadOnlyComposable
fun rDP(value: Int, baseWidth: Float = 360f): Dp = rDP(value.toFloat(), baseWidth).dp

/**
 * Worked example for all the overloads: 20dp on a 480dp-wide screen gives 480 / 360 × 20 ≈
 * 26.67dp. screenWidthDp is an Int, but dividing it by a Float keeps the fraction.
 */
@Composable
@ReadOnlyComposable
fun rDP(value: Dp, baseWidth: Float = 360f): Dp = rDP(value.value, baseWidth).dp

/**
 * Shorthand for rDP(this), so 16.rDP() equals rDP(16), always with the 360dp base.
 */
@Composable
@ReadOnlyComposable
fun Int.rDP(): Dp = rDP(this)

/**
 * Uses rSp's defaults: the 360dp base, no clamping, and the user's font scale kept.
 */
@Composable
@ReadOnlyComposable
fun TextUnit.rSp(): TextUnit = rSp(this)

/**
 * Scales an sp value by screen width, then clamps it to minSp and maxSp. Example: 14sp on a
 * 480dp-wide screen gives 14 × 480 / 360 ≈ 18.67sp.
 */
@Composable
@ReadOnlyComposable
fun rSp(
    value: TextUnit,
    baseWidth: Float = 360f,
    minSp: TextUnit? = null,
    maxSp: TextUnit? = null,
    allowFontScaling: Boolean = true
): TextUnit {
    // screenWidthDp changes with rotation, so every scaled value is recomputed when the
    // configuration changes.
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Below 1 on screens narrower than baseWidth, so text shrinks there.
    val widthScale = configuration.screenWidthDp / baseWidth
    // With allowFontScaling false and a font scale of 1.3, 18.67 becomes about 14.36sp, so the
    // system's own scaling brings it back near 18.67 when drawn.
    var scaled = value.value * widthScale
    // The 0.001 floor keeps the division from running on a zero font scale.
    if (!allowFontScaling) {
        // Cancel out the user's font scale so only the screen width matters
        scaled /= density.fontScale.coerceAtLeast(0.001f)
    }
    // minSp is applied before maxSp, so if minSp exceeds maxSp the result is maxSp.
    if (minSp != null) {
        // A minSp of 16 lifts a scaled 12.5 up to 16; a null bound is simply skipped.
        scaled = max(scaled, minSp.value)
    }
    // Only .value is compared, so the bounds are read as sp numbers whatever unit they carry.
    return TextUnit(if (maxSp != null) min(scaled, maxSp.value) else scaled, TextUnitType.Sp)
}
