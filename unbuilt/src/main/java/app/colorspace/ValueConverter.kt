/*
 * Function object that either clamps a number to the owner's range and then decodes it (kind 0),
 * or encodes it and then clamps the result (any other kind); non-Number input throws
 * ClassCastException.
 */
package app.colorspace

import ranges.FloatClamper

/**
 * will cause class cast exception if types don't match
 */
public class ValueConverter(public val owner: TransferColorSpace, public val kind : Int) : Function1<Any?, Any?> {
  override public fun invoke(input: Any?) : Any? = 
    when (kind) {
      0 -> {
        val value = (input as Number).toDouble()
        owner.decode.transform(FloatClamper.clamp(value, owner.rangeMin, owner.rangeMax))
      } else -> {
        val value = (input as Number).toDouble()
        FloatClamper.clamp(owner.encode.transform(value), owner.rangeMin, owner.rangeMax)
      }
    }
}
