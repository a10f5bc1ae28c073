/*
 * d_2 is a one-argument function whose fixed kind chooses what to do with the value its callback
 * supplies. Most kinds read a number from the callback and push it into the argument object as a
 * float, a fill colour or an animation progress in 0..1. The progress kinds differ only in how
 * they handle NaN and out-of-range values. Kinds 10 to 12 return the callback's result, kind 0
 * returns what RoomDatabase.a returns, and the rest return Unit.
 */
package androidx.room

import b2.DrawModifier
import db.FloatRange
import ke.FloatClamper
import v5.RoomLifecycle
import y2.AnimationRunner
import y2.EaseWrapper
import y2.PropertyReceiver
import z1.ColorHolder
import z1.FloatSetter

/** Runs one of several small actions around a value provider, selected by [kind]. */
public class d_2(public val kind: Int, public val callback: () -> Any?) : (Any?) -> Any? {
    /**
     * Kind is set at construction, so an instance always takes the same branch; p1 must match that
     * branch's cast or a ClassCastException is thrown.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> RoomDatabase.a(callback, p1 as RoomLifecycle)
        1 -> run {
            // Casting to Number lets the callback return any numeric type before it is narrowed to
            // Float.
            val floatValue = (callback() as Number).toFloat()
            (p1 as FloatSetter).applyValue(floatValue)
            Unit
        }
        2 -> run {
            val floatValue = (callback() as Number).toFloat()
            (p1 as FloatSetter).applyValue(floatValue)
            Unit
        }
        3 -> run {
            // The colour is read from the callback on every call, so a changed colour is picked up
            // without building a new wrapper.
            DrawModifier.fill(p1 as DrawModifier, (callback() as ColorHolder).value, 0L, 0L, 0.0f, 126)
            Unit
        }
        4 -> run {
            val value = callback()
            // NaN progress is treated as 0
            val current = if ((value as Number).toFloat().isNaN()) null else value as Float?
            val progress = current ?: 0.0f
            // Nothing is clamped here, so a callback value of 1.5 reaches EaseWrapper as 1.5,
            // unlike kinds 8 and 9.
            AnimationRunner.setRangeInfo(p1 as PropertyReceiver, EaseWrapper(progress, FloatRange(0.0f, 1.0f), 0))
            Unit
        }
        5 -> run {
            callback()
            Unit
        }
        6 -> run {
            val value = callback()
            val current = if ((value as Number).toFloat().isNaN()) null else value as Float?
            val progress = current ?: 0.0f
            AnimationRunner.setRangeInfo(p1 as PropertyReceiver, EaseWrapper(progress, FloatRange(0.0f, 1.0f), 0))
            Unit
        }
        7 -> run {
            val value = callback()
            val current = if ((value as Number).toFloat().isNaN()) null else value as Float?
            val progress = current ?: 0.0f
            AnimationRunner.setRangeInfo(p1 as PropertyReceiver, EaseWrapper(progress, FloatRange(0.0f, 1.0f), 0))
            Unit
        }
        8 -> run {
            // NaN is checked after clamping, so whatever FloatClamper returns for NaN still
            // becomes 0; for example, -0.2 becomes 0 and 1.7 becomes 1.
            val progress = FloatClamper.clamp((callback() as Number).toFloat(), 0.0f, 1.0f)
            AnimationRunner.setRangeInfo(
                p1 as PropertyReceiver,
                EaseWrapper(if (progress.isNaN()) 0.0f else progress, FloatRange(0.0f, 1.0f), 0)
            )
            Unit
        }
        9 -> run {
            val value = callback()
            val current = if ((value as Number).toFloat().isNaN()) null else value as Float?
            var progress = current ?: 0.0f
            // NaN has already become 0, so only real values are clamped here: -0.3 becomes 0, and
            // 1.7 becomes 1 on the next line.
            progress = if (progress < 0.0f) 0.0f else progress
            AnimationRunner.setRangeInfo(
                p1 as PropertyReceiver,
                EaseWrapper(if (progress > 1.0f) 1.0f else progress, FloatRange(0.0f, 1.0f), 0)
            )
            Unit
        }
        10 -> callback()
        11 -> callback()
        12 -> callback()
        else -> run {
            callback()
            Unit
        }
    }
}
