/*
 * Abstract base for color spaces identified by an id, a packed model value and a name.
 * Construction fails on an empty name or an id outside -1..63. Subclasses supply component ranges,
 * conversion to another space, luminance and packed RGB. Equality and hashing both use id, name
 * and model.
 */
package app.colorspace

import util.Hashing

abstract class ColorSpace(val id: Int, val model: Long, val name: String) { 
    init {
        require(name.length != 0) {
            "The name of a color space cannot be null and must contain at least 1 character"
        }
        require(this.id in -1..63) {
            "The id must be between -1 and 63"
        }
    } 

    open val isSrgb: Boolean
        get() = false
    abstract fun maxValue(component: Int): Float
    abstract fun minValue(component: Int): Float

    abstract fun convert(v1: Float, v2: Float, v3: Float, v4: Float, destination: ColorSpace): Long
    abstract fun toLuminance(v1: Float, v2: Float, v3: Float): Float
    abstract fun toRgbPacked(v1: Float, v2: Float, v3: Float): Long

    final override fun toString () =
        "$name (id=$id, model=${ColorModel.modelToString(model)})"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so a subclass instance never equals an instance of
        // its parent class.
        if((other == null) || (javaClass != other.javaClass)) return false

        other as ColorSpace

        if(id != other.id) return false
        if(name != other.name) return false
        return ColorModel.modelsEqual(model, other.model)
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        val marker = ColorModel.initMarker
        result = Hashing.mixLong(31 * result, 31, model)
        result += id
        return result
    }
}
