/*
 * Places a dropdown popup by trying anchor-relative and window-side positions in order on each
 * axis and keeping the first one that fits inside the window, with a vertical margin kept clear at
 * top and bottom. The candidate positions are built once from contentOffset and density. The
 * chosen rectangle is reported to onPositionCalculated together with the anchor bounds. Equality
 * and hashing cover the constructor values and verticalMargin, so two providers built from the
 * same inputs compare equal.
 */
package datapack

import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import menu.MenuSpacing

class DropdownMenuPositionProvider(
    val contentOffset: DpOffset,
    val density: Density,
    val onPositionCalculated: (IntRect, IntRect) -> Unit,
) : PopupPositionProvider {
    /**
     * Pixel margin fixed at construction from this density; it bounds the accepted y range and is
     * passed to the window-side vertical candidates.
     */
    val verticalMargin: Int = with(density) { MenuSpacing.verticalMargin.roundToPx() }

    val horizontalStart = AnchorHorizontalPosition(Alignment.Start, Alignment.Start, with(density) { contentOffset.x.roundToPx() })
    val horizontalEnd = AnchorHorizontalPosition(Alignment.End, Alignment.End, with(density) { contentOffset.x.roundToPx() })
    /**
     * Window-side fallbacks for x: the left one is used when the anchor's center lies in the left
     * half of the window, and the right one otherwise.
     */
    val topPosition = WindowHorizontalPosition(AbsoluteAlignment.Left)
    val bottomPosition = WindowHorizontalPosition(AbsoluteAlignment.Right)
    val verticalAnchorTop = AnchorVerticalPosition(Alignment.Top, Alignment.Bottom, with(density) { contentOffset.y.roundToPx() })
    val verticalAnchorBottom = AnchorVerticalPosition(Alignment.Bottom, Alignment.Top, with(density) { contentOffset.y.roundToPx() })
    val verticalAnchorCenter = AnchorVerticalPosition(Alignment.CenterVertically, Alignment.Top, with(density) { contentOffset.y.roundToPx() })
    val topOffsets = WindowVerticalPosition(Alignment.Top, verticalMargin)
    val bottomOffsets = WindowVerticalPosition(Alignment.Bottom, verticalMargin)

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        var x: Int = 0
        // Horizontal candidates are tried in order: start-aligned, end-aligned, then the
        // window-side fallback; only these candidates receive layoutDirection.
        for ((index, alignX) in listOf(
            horizontalStart,
            horizontalEnd,
            if (anchorBounds.center.x < windowSize.width / 2) topPosition else bottomPosition,
        ).withIndex()) {
            x = alignX.position(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
            // Accepts x when the popup lies fully inside the window width, and otherwise tries the
            // next candidate; the last candidate is kept even if it overflows. Example: with
            // window width 1000 and popup width 300, x 750 gives 1050 > 1000, so the next
            // candidate is tried.
            if (
                index == listOf(
                    horizontalStart,
                    horizontalEnd,
                    if (anchorBounds.center.x < windowSize.width / 2) topPosition else bottomPosition,
                ).lastIndex ||
                (x >= 0 && popupContentSize.width + x <= windowSize.width)
            )
                break
        }

        var y: Int = 0
        // Vertical candidates: below or above the anchor, centered on it, then the top or bottom
        // window fallback chosen by which half holds the anchor's center.
        for ((index, alignY) in listOf(
            verticalAnchorTop,
            verticalAnchorBottom,
            verticalAnchorCenter,
            if (anchorBounds.center.y < windowSize.height / 2) topOffsets else bottomOffsets,
        ).withIndex()) {
            y = alignY.position(anchorBounds, windowSize, popupContentSize.height)
            // A y value fits only between the margins: with margin 48, window height 2000 and
            // popup height 500, y must lie in 48..1452.
            if (
                index == listOf(
                    verticalAnchorTop,
                    verticalAnchorBottom,
                    verticalAnchorCenter,
                    if (anchorBounds.center.y < windowSize.height / 2) topOffsets else bottomOffsets,
                ).lastIndex ||
                (y >= verticalMargin && y + popupContentSize.height <= windowSize.height - verticalMargin)
            )
                break
        }

        // Reports the anchor and the popup's final rectangle before the offset is returned.
        return IntOffset(x, y).also {
            onPositionCalculated(anchorBounds, IntRect(it, popupContentSize))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DropdownMenuPositionProvider) return false

        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String =
        "DropdownMenuPositionProvider(" +
            "contentOffset=$contentOffset, " +
            "density=$density, " +
            "verticalMargin=$verticalMargin, " +
            "onPositionCalculated=$onPositionCalculated)"
}
