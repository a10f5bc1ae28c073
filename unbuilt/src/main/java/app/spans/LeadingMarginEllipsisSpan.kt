/*
 * Acts as a zero-width leading margin that only has an effect on the last line of a layout with
 * ellipsized text. There it translates the canvas right by the ellipsis start plus the ellipsis
 * width, both measured by the app.text helpers.
 */
package app.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.text.getEllipsisStart
import app.text.getEllipsisWidth

/**
 * On the last line of an ellipsized layout, moves the canvas past the ellipsis.
 */
class LeadingMarginEllipsisSpan : LeadingMarginSpan {
    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Without a layout or paint no ellipsis can be measured, so nothing is moved.
        if (layout == null || paint == null) return
        val line = layout.getLineForOffset(start)
        if (line != layout.lineCount - 1) return
        if (layout.getEllipsisCount(line) > 0) {
            val ellipsisStart = getEllipsisStart(layout, line, paint)
            val ellipsisWidth = getEllipsisWidth(layout, line, paint)
            val shift = ellipsisStart + ellipsisWidth
            // A zero total shift skips the translate entirely.
            if (shift == 0f) return
            canvas!!.translate(shift, 0f)
        }
    }

    override fun getLeadingMargin(first: Boolean): Int = 0
}
