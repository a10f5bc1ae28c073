package app.spans

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Paint.FontMetricsInt
import android.text.style.ReplacementSpan
import app.diagnostics.Diagnostics
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * A placeholder span that draws nothing and takes no width.
 */
class PlaceholderSpan() : ReplacementSpan() {
    /**
     * Width of this placeholder.
     */
    private var width = 0

    /**
     * Height of this placeholder.
     */
    private var height = 0

    /**
     * The font metrics of this placeholder.
     */
    private lateinit var fontMetrics: FontMetricsInt
    
    /**
     * FLAG: whether [getSize] has been called.
     */
    private var layouted = false

    /**
     * fontMetrics is lateinit, so calling this before getSize throws
     * UninitializedPropertyAccessException.
     */
    fun getFontMetrics(): FontMetricsInt {
        return fontMetrics!!
    }

    /**
     * Before layout this logs a warning but still returns the initial 0.
     */
    fun getHeight(): Int {
        if (!layouted) {
            Diagnostics.warn("PlaceholderSpan is not laid out yet.")
        }
        return height
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: FontMetricsInt?
    ): Int {
        // Set first so the getHeight calls below do not log the not-laid-out warning.
        layouted = true
        val fontSize = paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Ascent is negative above the baseline, so descent <= ascent means zero or negative line
        // height. This is only logged; layout continues.
        if (getFontMetrics().descent <= getFontMetrics()!!.ascent) {
            Diagnostics.error("Invalid fontMetrics: line height can not be negative.")
        }
        // Width and height are always 0, so the span takes no space.
        width = ceil(0f).toInt()
        height = ceil(0f).toInt()

        // Copies the paint's font metrics into fm.
        if (fm != null) {
            fm.ascent = getFontMetrics()!!.ascent
            fm.descent = getFontMetrics()!!.descent
            fm.leading = getFontMetrics()!!.leading

            // The top and bottom of a font may be larger than ascent and descent,
            // Use the max value of [top][FontMetricsInt.top] and
            // [bottom][FontMetricsInt.bottom].
            if (fm.ascent > -getHeight()) {
                fm.ascent = -getHeight()
            }
            fm.top = min(getFontMetrics()!!.top, fm.ascent)
            fm.bottom = max(getFontMetrics()!!.bottom, fm.descent)
        }
        if (!layouted) {
            Diagnostics.warn("PlaceholderSpan is not laid out yet.")
        }
        return width
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
    }

}
