// KTypeImpl is internal to kotlin-reflect
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compat

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Log
import android.util.LongSparseArray
import android.util.Size
import android.util.SizeF
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.isSecondaryPressed
import androidx.compose.ui.unit.Dp
import app.codec.ValueAccessor
import app.codec.ValueReader
import app.codec2.DeserializationStrategy
import app.descriptors.SerialDescriptorValue
import app.descriptorsimpl.IndexedDescriptor
import app.functions.GeneratorBlock
import app.hex.HexTable
import app.intrinsics.CoroutineFactory
import app.logging.LogLevels
import app.platform.TranslationHost
import app.reflect.CapturingTypeSubstitution
import app.scopes.NameScope
import app.semantics.SemanticsAction
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsNodeEntry
import app.sequences.GeneratorIterator
import app.state.SharedState
import app.text.StyledText
import app.units.UnitChecks
import app.vectors.VectorImage
import com.google.protobuf.Timestamp
import java.io.BufferedReader
import java.io.IOException
import java.io.Serializable
import java.io.StringWriter
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedType
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorImpl
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager
import kotlin.reflect.jvm.internal.impl.types.IndexedParametersSubstitution
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlinx.serialization.SerializationException

/**
 * Base decoder in which the per-element read calls ignore their descriptor and index and delegate
 * to a matching get accessor. Subclasses must supply the long, int, byte and short getters plus
 * the reflection and typeface hooks; the char, double, float, string, size and isEmpty accessors
 * end in throwUntyped unless overridden.
 */
abstract class AbstractDecoder : ValueAccessor, ValueReader {

    override fun getDoubleValue(): Double {
        throwUntyped()
    }

    /**
     * Like the other read methods here, the descriptor and index are not consulted, so values come
     * back in whatever order the subclass's getters produce them.
     */
    override fun readLong(descriptor: SerialDescriptorValue, i: Int): Long = getLongValue()

    /**
     * The Nothing return type lets each non-overridden getter call this as its whole body without
     * a return value; being open, a subclass can throw a different error.
     */
    open fun throwUntyped(): Nothing {
        throw SerializationException("${this::class} can't retrieve untyped values")
    }

    /**
     * base implementation does nothing
     */
    override fun skipValue(descriptor: SerialDescriptorValue) {
    }

    /**
     * Returns the same instance, so a nested structure keeps reading from this decoder's own
     * position and state.
     */
    override fun getSubReader(descriptor: SerialDescriptorValue): ValueReader = this

    override fun getSize(enumDescriptor: SerialDescriptorValue): Int {
        throwUntyped()
    }

    /**
     * Resolves the element descriptor at index i, then hands it to newInstanceFor, which by
     * default returns this decoder.
     */
    override fun readNested(descriptor: IndexedDescriptor, i: Int): ValueAccessor = newInstanceFor(descriptor.getElement(i))

    override fun isEmpty(): Boolean {
        throwUntyped()
    }

    /**
     * With this default, readObject below always runs the deserializer; a subclass reports absence
     * by returning false.
     */
    override fun isPresent(): Boolean = true

    override fun getCharValue(): Char {
        throwUntyped()
    }

    override fun readObject(
        descriptor: SerialDescriptorValue, i: Int, deserializer: DeserializationStrategy<*>, o: Any?
    ): Any? {
        // A nullable deserializer is always run. A non-nullable one runs only when isPresent() is
        // true; otherwise null is returned and the deserializer is never called.
        return if (deserializer.descriptor.isNullable || isPresent()) getValue(deserializer) else null
    }

    /**
     * The four integral getters are the minimum a concrete subclass must implement; the matching
     * read methods call them directly.
     */
    abstract override fun getLongValue(): Long

    abstract override fun getIntValue(): Int

    abstract override fun getByteValue(): Byte

    abstract override fun getShortValue(): Short

    override fun readFloat(descriptor: SerialDescriptorValue, i: Int): Float = getFloatValue()

    /**
     * The strategy receives this decoder and calls back into its get and read methods to assemble
     * the value.
     */
    override fun getValue(deserializer: DeserializationStrategy<*>): Any? = deserializer.deserialize(this)

    override fun readShort(descriptor: IndexedDescriptor, i: Int): Short = getShortValue()

    override fun readInt(descriptor: SerialDescriptorValue, i: Int): Int = getIntValue()

    override fun readByte(descriptor: IndexedDescriptor, i: Int): Byte = getByteValue()

    /**
     * Unlike readObject, there is no isPresent check here, so the deserializer is invoked for
     * every call.
     */
    override fun readObjectOrNull(
        descriptor: SerialDescriptorValue,
        i: Int,
        deserializer: DeserializationStrategy<*>,
        o: Any?
    ): Any? = getValue(deserializer)

    override fun readString(descriptor: SerialDescriptorValue, i: Int): String = getStringValue()

    override fun readBoolean(descriptor: SerialDescriptorValue, i: Int): Boolean = isEmpty()

    override fun readDouble(descriptor: SerialDescriptorValue, i: Int): Double = getDoubleValue()

    override fun getStringValue(): String {
        throwUntyped()
    }
    override fun getFloatValue(): Float {
        throwUntyped()
    }
    override fun readChar(
        descriptor: IndexedDescriptor,
        i: Int
    ): Char = getCharValue()

    /**
     * Default shares this instance for every nested descriptor; override to create a separate
     * accessor per element.
     */
    override fun newInstanceFor(descriptor: SerialDescriptorValue): ValueAccessor {
        return this
    }

    /**
     * Reflection hooks implemented by subclasses; none of them is called from the other methods of
     * this class.
     */
    abstract fun accessorFor(type: Class<*>, field: Field): Method

    abstract fun constructorFor(type: Class<*>): Constructor<*>

    abstract fun componentNamesOf(type: Class<*>): Array<String>

    abstract fun supportsType(type: Class<*>): Boolean

    /**
     * Typeface loading reports failure through an integer reason code, and success through
     * onLoaded with the loaded typeface and a flag.
     */
    abstract fun onLoadFailed(reason: Int)

    abstract fun onLoaded(typeface: Typeface, flag: Boolean)

    companion object {
        // Volatile, so an assignment made on one thread is seen by readers on another without
        // locking; this class never assigns either field itself.
        @JvmField
        @Volatile
        var primaryState: SharedState? = null

        @JvmField
        @Volatile
        var secondaryState: SharedState? = null

        // Plain mutable slots with no volatile marker or synchronization, unlike the two
        // shared-state fields above.
        @JvmField
        var firstVector: VectorImage? = null

        @JvmField
        var secondVector: VectorImage? = null

        @JvmField
        var thirdVector: VectorImage? = null

        @JvmField
        var fourthVector: VectorImage? = null

        @JvmField
        var fifthVector: VectorImage? = null

        @JvmField
        var sixthVector: VectorImage? = null

        @JvmField
        var seventhVector: VectorImage? = null

        /**
         * Waits until a pointer event with the secondary button pressed in which every change
         * went down unconsumed, and returns its first change.
         */
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitSecondaryButtonDown(): PointerInputChange {
            while (true) {
                val event = awaitPointerEvent(PointerEventPass.Main)
                if (event.buttons.isSecondaryPressed) {
                    val changes = event.changes
                    var allDown = true
                    for (i in 0 until changes.size) {
                        val change = changes[i]
                        // A single change that is consumed, was already pressed in the previous
                        // event, or is not pressed now rejects the whole event. The loop then
                        // waits for the next event, so only a fresh, unconsumed press of every
                        // pointer ends it.
                        if (change.isConsumed || change.previousPressed || !change.pressed) {
                            allDown = false
                            break
                        }
                    }
                    if (allDown) {
                        return changes[0]
                    }
                }
            }
        }

        @JvmStatic
        fun withBorder(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier {
            // The color is wrapped in a SolidColor brush and passed to the brush-taking border
            // overload.
            return modifier.border(width, SolidColor(color), shape)
        }

        @JvmStatic
        fun bundleFromPairs(vararg pairs: Pair<String, Any?>): Bundle {
            // The capacity is sized to the pair count. A repeated key overwrites the earlier
            // value, because each put replaces any existing entry.
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val key = pair.first
                val value = pair.second
                // Branch order matters. Bundle is tested before Parcelable because a Bundle is
                // Parcelable. CharSequence and the array cases come before Serializable because
                // String and arrays are also Serializable.
                when (value) {
                    // A null value still creates the key, stored as a null string.
                    null -> bundle.putString(key, null)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Byte -> bundle.putByte(key, value)
                    is Char -> bundle.putChar(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putFloat(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Short -> bundle.putShort(key, value)
                    is Bundle -> bundle.putBundle(key, value)
                    is CharSequence -> bundle.putCharSequence(key, value)
                    is Parcelable -> bundle.putParcelable(key, value)
                    is BooleanArray -> bundle.putBooleanArray(key, value)
                    is ByteArray -> bundle.putByteArray(key, value)
                    is CharArray -> bundle.putCharArray(key, value)
                    is DoubleArray -> bundle.putDoubleArray(key, value)
                    is FloatArray -> bundle.putFloatArray(key, value)
                    is IntArray -> bundle.putIntArray(key, value)
                    is LongArray -> bundle.putLongArray(key, value)
                    is ShortArray -> bundle.putShortArray(key, value)
                    is Array<*> -> {
                        // The componentType is never null here, since value is an array.
                        val componentType = value.javaClass.componentType!!
                        @Suppress("UNCHECKED_CAST")
                        if (Parcelable::class.java.isAssignableFrom(componentType)) {
                            bundle.putParcelableArray(key, value as Array<Parcelable>)
                        } else if (String::class.java.isAssignableFrom(componentType)) {
                            bundle.putStringArray(key, value as Array<String>)
                        } else if (CharSequence::class.java.isAssignableFrom(componentType)) {
                            bundle.putCharSequenceArray(key, value as Array<CharSequence>)
                        } else {
                            // Any other array is accepted only when its element class is
                            // Serializable; the whole array is then stored as one serializable
                            // value, e.g. an Array<Int> of boxed integers.
                            if (!Serializable::class.java.isAssignableFrom(componentType)) {
                                val canonicalName = componentType.canonicalName
                                throw IllegalArgumentException(
                                    "Illegal value array type $canonicalName for key \"$key\""
                                )
                            }
                            bundle.putSerializable(key, value as Serializable)
                        }
                    }
                    is Serializable -> bundle.putSerializable(key, value)
                    is IBinder -> bundle.putBinder(key, value)
                    is Size -> bundle.putSize(key, value)
                    is SizeF -> bundle.putSizeF(key, value)
                    else -> {
                        // Reached by any value matching none of the branches above, such as a
                        // plain Any(); the exception names the class and the key.
                        val canonicalName = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $canonicalName for key \"$key\"")
                    }
                }
            }
            return bundle
        }

        /** The unit type lives in bits 32..39 of the packed value; zero means unspecified. */
        @JvmStatic
        fun checkUnitSpecified(packedValue: Long) {
            // Example: packUnitValue(1f, 4294967296L) gives 0x1_3F800000, and the mask leaves
            // 0x100000000, so it passes. Raw float bits alone, such as 0x3F800000, mask to zero
            // and throw.
            if ((packedValue and 0xff00000000L) == 0L) {
                UnitChecks.throwIllegalArgument("Cannot perform operation for Unspecified type.")
            }
        }

        @JvmStatic
        fun checkHyphen(index: Int, text: String) {
            // The index must lie inside text; otherwise the lookup throws
            // StringIndexOutOfBoundsException before this message is built.
            if (text[index] != '-') {
                val message = "Expected '-' (hyphen) at index $index, but was '${text[index]}'"
                throw IllegalArgumentException(message)
            }
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            // clamp(-3, 0, 10) returns 0 and clamp(15, 0, 10) returns 10. The min test runs first,
            // so if min exceeds max, a value below min yields min.
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        @JvmStatic
        fun captureIfNeeded(projection: TypeProjection, parameter: TypeParameterDescriptor?): TypeProjection {
            // Invariant projections, and projections with no parameter to compare against, are
            // returned unchanged.
            if (parameter != null && projection.projectionKind != Variance.INVARIANT) {
                // When the use-site projection repeats the parameter's own declared variance, e.g.
                // an out projection on an out parameter, it is dropped and the result becomes an
                // invariant projection.
                if (parameter.variance == projection.projectionKind) {
                    if (projection.isStarProjection) {
                        val noLocks = LockBasedStorageManager.NO_LOCKS
                        // The star projection's type is read lazily, only when the wrapped type is
                        // first used; NO_LOCKS means the wrapper does no synchronization.
                        val lazyType = LazyWrappedType(noLocks) { projection.type }
                        return TypeProjectionImpl(Variance.INVARIANT, lazyType)
                    }
                    return TypeProjectionImpl(projection.type)
                }
                // A projection that conflicts with the parameter's variance is replaced by a
                // captured type, so substitution sees a distinct invariant type instead of a
                // wildcard.
                val constructor = CapturedTypeConstructorImpl(projection)
                val captured = CapturedType(projection, constructor, false, TypeAttributes.Empty)
                return TypeProjectionImpl(Variance.INVARIANT, captured)
            }
            return projection
        }

        @JvmStatic
        fun log(level: Int, tag: String, format: String, vararg args: Any?) {
            // Levels whose ordinal is below 1 return at once without formatting. Formatting
            // happens only past this check, so String.format errors surface only for levels that
            // log.
            if (LogLevels.ordinal(level) >= 1) {
                val message = "(26.0.2) [$tag]: " + String.format(format, *args)
                when (LogLevels.ordinal(level)) {
                    0 -> Log.i("Firestore", message)
                    1 -> {
                        Log.w("Firestore", message)
                        return
                    }
                    // Ordinal 2 is rejected with an exception; ordinals not listed fall through
                    // without output.
                    2 -> throw IllegalStateException("Trying to log something on level NONE")
                }
            }
        }

        /** Hands translated texts to the text substitution action of the matching semantics nodes. */
        @JvmStatic
        fun applyTranslationResponses(host: TranslationHost, responses: LongSparseArray<ViewTranslationResponse>) {
            // Each lookup uses continue on a missing piece (response, text value, node entry,
            // node, substitution action or callback), so one incomplete entry skips only itself.
            val size = responses.size()
            for (i in 0 until size) {
                val key = responses.keyAt(i)
                val response = responses.get(key) ?: continue
                val value = response.getValue("android:text") ?: continue
                val text = value.text ?: continue
                // The long key from the response array is narrowed to Int to index the current
                // node map.
                val entry = host.currentNodes().get(key.toInt()) as SemanticsNodeEntry? ?: continue
                val node = entry.node ?: continue
                val action = node.config.properties.get(SemanticsActionKeys.textSubstitution) as SemanticsAction?
                    ?: continue
                @Suppress("UNCHECKED_CAST")
                val callback = action.action as ((StyledText) -> Boolean)? ?: continue
                // The callback's Boolean result is discarded.
                callback.invoke(StyledText(text.toString()))
            }
        }

        @JvmStatic
        fun collectNamesOrNull(scopes: Iterable<NameScope>): HashSet<Any?>? {
            val set = HashSet<Any?>()
            for (scope in scopes) {
                // A single scope returning null makes the whole result null, discarding names
                // already gathered. An empty iterable yields an empty set, and duplicate names
                // collapse in the HashSet.
                val names = scope.namesOrNull() ?: return null
                set.addAll(names)
            }
            return set
        }

        /** Writes the bytes startIndex until endIndex of value (big-endian) as hex digit pairs into dest. */
        @JvmStatic
        fun writeHexBytes(value: Long, dest: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
            // Byte index 0 is the most significant byte, at shift 7. Example: value
            // 0x0102030405060708, startIndex 2 and endIndex 4 give shift 5 and last 4, writing
            // bytes 0x03 then 0x04 as "0304" into dest[offset] through dest[offset + 3].
            var shift = 7 - startIndex
            val last = 8 - endIndex
            var position = offset
            // When endIndex is not greater than startIndex, last exceeds shift and nothing is
            // written.
            if (last <= shift) {
                while (true) {
                    // The shift counts whole bytes, so shl 3 turns it into a bit shift: 5 becomes
                    // 40.
                    val byteValue = (value shr (shift shl 3) and 0xffL).toInt()
                    val hex = HexTable.byteToHexChars[byteValue]
                    // Each table entry holds two characters, the high byte written first and the
                    // low byte second, so each source byte takes two dest slots.
                    dest[position] = (hex shr 8).toByte()
                    dest[position + 1] = hex.toByte()
                    position += 2
                    if (shift == last) {
                        return
                    }
                    shift--
                }
            }
        }

        @JvmStatic
        fun classifierErasure(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val bounds = classifier.upperBounds
            // The first upper bound whose classifier is a class, excluding interfaces and
            // annotation classes, is preferred; otherwise the first bound is used, and with no
            // bounds the result is Any. For T : Comparable<T>, Number the erasure is Number.
            val bound = bounds.firstOrNull {
                // Casting to KTypeImpl reaches the internal descriptor, so this works only for
                // types produced by kotlin-reflect's own implementation.
                val descriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                descriptor != null && descriptor.kind != ClassKind.INTERFACE &&
                    descriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            if (bound != null) {
                // A bound may itself be a type parameter, so erasure recurses through typeErasure
                // until a class is reached.
                return typeErasure(bound)
            }
            return Any::class
        }

        @JvmStatic
        fun typeErasure(type: KType): KClass<*> {
            // A type with no classifier cannot be erased and raises the internal reflection error
            // instead of returning null.
            val classifier = type.classifier
                ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $type")
            return classifierErasure(classifier)
        }

        @JvmStatic
        fun localWriteTime(value: ProtoValue): Timestamp {
            // The map must contain the local-write-time key; getFieldOrThrow fails when it is
            // absent.
            return value.getMapValue().getFieldOrThrow("__local_write_time__").getTimestampValue()
        }

        @JvmStatic
        fun parentActivityIntent(context: Context, componentName: ComponentName): Intent? {
            val parentName = parentActivityName(context, componentName) ?: return null
            val parent = ComponentName(componentName.packageName, parentName)
            // A parent that declares no parent of its own is treated as a root and opened with
            // Intent.makeMainActivity; otherwise an explicit component intent is returned.
            if (parentActivityName(context, parent) == null) {
                return Intent.makeMainActivity(parent)
            }
            return Intent().setComponent(parent)
        }

        @JvmStatic
        fun parentActivityName(context: Context, componentName: ComponentName): String? {
            // getActivityInfo throws PackageManager.NameNotFoundException for an unknown
            // component, and that exception propagates to both callers.
            val activityInfo: ActivityInfo = context.packageManager.getActivityInfo(componentName, 269222528)
            // The manifest's parentActivityName attribute takes priority; the meta-data entry is
            // checked only when it is null.
            val parentActivityName = activityInfo.parentActivityName
            if (parentActivityName != null) {
                return parentActivityName
            }
            val metaData = activityInfo.metaData ?: return null
            val parent = metaData.getString("android.support.PARENT_ACTIVITY") ?: return null
            // A leading dot marks a name relative to the app's package: ".Settings" in package
            // "app.demo" becomes "app.demo.Settings".
            if (parent[0] == '.') {
                return context.packageName + parent
            }
            return parent
        }

        @JvmStatic
        fun previousValue(value: ProtoValue): ProtoValue? {
            val previous = value.getMapValue().getFieldOrNull("__previous_value__")
            // While the previous value is itself a server-timestamp marker, the chain is followed
            // through its own previous value, ending at the first non-marker or at null.
            return if (isServerTimestamp(previous)) previousValue(previous!!) else previous
        }

        @JvmStatic
        fun unitValueFromDouble(value: Double): Long = packUnitValue(value.toFloat(), 4294967296L)

        @JvmStatic
        fun unitValueFromInt(value: Int): Long = packUnitValue(value.toFloat(), 4294967296L)

        @JvmStatic
        fun isServerTimestamp(value: ProtoValue?): Boolean {
            val type = if (value == null) {
                null
            } else {
                value.getMapValue().getFieldOrNull("__type__")
            }
            // The literal is compared first, so a field whose string value is null gives false
            // instead of throwing.
            return type != null && "server_timestamp" == type.getStringValue()
        }

        @JvmStatic
        fun generatorIterator(block: GeneratorBlock): GeneratorIterator {
            val iterator = GeneratorIterator()
            // The iterator is passed as both arguments to the factory, and the returned step is
            // stored on it before the iterator is returned to the caller.
            iterator.nextStep = CoroutineFactory.createUnintercepted(iterator, iterator, block)
            return iterator
        }

        /** Packs the raw float bits into the low 32 bits and the unit type into the high bits. */
        @JvmStatic
        fun packUnitValue(value: Float, unitType: Long): Long {
            // The mask stops negative floats from sign-extending into the unit bits. -1f has bits
            // 0xBF800000, which toLong widens to 0xFFFFFFFFBF800000; masking restores 0xBF800000.
            // unitType must have its low 32 bits clear.
            return unitType or (value.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readAllText(reader: BufferedReader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            // read returns -1 at end of stream, which ends the loop. The text is copied in
            // 8192-char chunks, and the reader is left open for the caller to close.
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        /** Subtracts amount from both packed floats, not going below zero. */
        @JvmStatic
        fun shrinkBy(amount: Float, packed: Long): Long {
            // The high 32 bits hold the first float. Packed (10f, 3f) with amount 5 becomes (5f,
            // 0f), because the second result is raised to zero.
            val first = Math.max(0.0f, Float.fromBits((packed shr 32).toInt()) - amount)
            val second = Math.max(0.0f, Float.fromBits((packed and 0xffffffffL).toInt()) - amount)
            // Masking the low half keeps its sign bit from spreading over the high float when the
            // two are ORed together.
            return (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
        }

        @JvmStatic
        fun capturingSubstitution(substitution: TypeSubstitution): TypeSubstitution {
            if (substitution is IndexedParametersSubstitution) {
                // Parameters and arguments are paired by position, and zip stops at the shorter
                // list. Each argument is captured against its parameter as in captureIfNeeded.
                val parameters = substitution.parameters
                val arguments = substitution.arguments
                val captured = arguments.zip(parameters)
                    .map { captureIfNeeded(it.first, it.second) }
                    .toTypedArray()
                return IndexedParametersSubstitution(parameters, captured, true)
            }
            // Substitutions of any other kind are wrapped rather than rebuilt.
            return CapturingTypeSubstitution(substitution, 1)
        }
    }
}
