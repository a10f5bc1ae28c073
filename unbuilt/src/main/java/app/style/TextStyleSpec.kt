/*
 * Backs StyleSpec with fourteen read-only style values: equals checks them one by one and returns
 * false at the first mismatch, and hashCode folds the same fourteen into one Int.
 */
package app.style

/**
 * Immutable set of style values, compared and hashed field by field.
 */
class TextStyleSpec(
    val fontName: String,

    val fontFeatures: List<*>,

    val weight: Int,

    val startBrush: z1.l_2?,

    val startOffset: Float,

    val endBrush: z1.l_2?,

    val letterSpacing: Float,

    val lineHeight: Float,

    val decorationStyle: Int,

    val decorationColor: Int,

    val decorationThickness: Float,

    val shadowRadius: Float,

    val shadowOffsetX: Float,

    val shadowOffsetY: Float,
) : StyleSpec() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so an instance of a subclass never equals a
        // TextStyleSpec, even with matching values.
        if (other == null || TextStyleSpec::class.java != other.javaClass) return false
        other as TextStyleSpec
        if (fontName != other.fontName) return false
        // Nullable brushes compare with equals, and two nulls count as a match.
        if (startBrush != other.startBrush) return false
        // Floats are compared with ==, so NaN never matches and 0.0 equals -0.0
        if (startOffset != other.startOffset) return false
        if (endBrush != other.endBrush) return false
        if (letterSpacing != other.letterSpacing) return false
        if (lineHeight != other.lineHeight) return false
        if (decorationStyle != other.decorationStyle) return false
        if (decorationColor != other.decorationColor) return false
        if (decorationThickness != other.decorationThickness) return false
        if (shadowRadius != other.shadowRadius) return false
        if (shadowOffsetX != other.shadowOffsetX) return false
        if (shadowOffsetY != other.shadowOffsetY) return false
        if (weight != other.weight) return false
        // List equality goes element by element in order, so the same features in a different
        // order make the specs unequal.
        if (fontFeatures != other.fontFeatures) return false
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, so field order changes the
        // result; for example, with fontName hash 1 and fontFeatures hash 2, the value after two
        // steps is 31*1+2 = 33.
        var result = fontName.hashCode()
        result = 31 * result + fontFeatures.hashCode()
        // A null brush adds 0 at its step.
        result = 31 * result + (startBrush?.hashCode() ?: 0)
        result = 31 * result + startOffset.hashCode()
        result = 31 * result + (endBrush?.hashCode() ?: 0)
        result = 31 * result + letterSpacing.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + decorationStyle.hashCode()
        result = 31 * result + decorationColor.hashCode()
        result = 31 * result + decorationThickness.hashCode()
        result = 31 * result + shadowRadius.hashCode()
        result = 31 * result + shadowOffsetX.hashCode()
        result = 31 * result + shadowOffsetY.hashCode()
        result = 31 * result + weight.hashCode()
        return result
    }
}
