/*
 * Bundles many unrelated helpers behind an integer kind and two untyped slots, first and second,
 * which each constructor fills with the objects that kind needs. Every method casts first and
 * second to the types it expects, so a method works only on an instance built by the matching
 * constructor; other kinds fail with ClassCastException. The groups are word-boundary search,
 * class-keyed serializer caches, edit-command application, emoji span collection, slot reuse
 * limits, an attribute builder, frame logging, connectivity monitoring and lazy list layout
 * queries. Some groups keep mutable state in a slot that later calls replace, such as the built
 * attributes and the current field value.
 */
package app.core

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.foundation.lazy.layout.l0_2
import androidx.compose.runtime.k1_2
import androidx.compose.runtime.y0
import bytes.Buffer
import bytes.ByteString
import caching.CacheEntry
import caching.ClassValueCache
import caching.ParametrizedEntry
import caching.SoftRefHolder
import caching.TypeKey
import collections.GrowableArray
import collections.ObjectIntMap
import collections.ObjectIntMaps
import collections.ObjectList
import collections.OrderedSet
import collections.ScatterMap
import collections.SlotIds
import connectivity.ForegroundCallbacks
import connectivity.Reachability
import connectivity.ResultHolder
import connectivity.TrimMemoryCallbacks
import editing.EditBuffer
import editing.EditCommand
import editing.FieldValue
import emoji.EmojiCallback
import emoji.EmojiMetadata
import emoji.EmojiSpan
import emoji.EmojiSpannable
import emoji.MethodAnnotationVisitor
import enhancement.FunctionBuilder
import enhancement.FunctionEnhancement
import enhancement.SignatureBuilder
import errors.ErrorCode
import finders.ClassFinder
import frames.ClientTransport
import frames.SettingId
import ids.ClassIds
import java.lang.ref.SoftReference
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import kotlin.math.min
import kotlin.reflect.KClass
import kotlin.reflect.KType
import layout.SlotReusePolicy
import lazylist.ListItemInfo
import lazylist.ListLayoutInfo
import listeners.ReachabilityListener
import logging.Log
import lookup.Lookups
import metadata.ClassData
import metadata.ClassDataFinder
import names.ClassId
import names.Name
import network.ConnectivityReceiver
import network.NetworkCallback
import rpc.Attributes
import rpc.Key
import rpc.ScheduledTask
import rpc.Status
import serializers.Serializer
import signatures.ClassReader
import signatures.DescriptorTransform
import signatures.MemberSignature
import spans.SpanFactory
import strings.Formats
import text.WordIterator
import textmodel.AnnotatedText
import textmodel.TextRange
import textmodel.TextRanges
import units.Density
import util.Checks
import validation.Arguments
import versions.MetadataVersion
import widgets.EmojiEditableFactory
import widgets.EmojiTextWatcher

/**
 * Holds two fields whose meaning depends on [kind].
 */
class TaggedHolder(
    val kind: Int,
    var first: Any?,
    var second: Any?,
) : EmojiCallback, SlotReusePolicy, ClassDataFinder {

    /**
     * Kind 13 asks the TextPaint in second for a run cursor over the whole text in first. Other
     * kinds move forward with the WordIterator in second and skip boundaries whose preceding
     * character is whitespace. The result is therefore a boundary right after a non-whitespace
     * character, or -1 once the iterator runs out.
     */
    fun findPrevWordStart(pos: Int): Int {
        return when (kind) {
            13 -> { val p1: Paint = second as TextPaint; val t = first as CharSequence
                // The paint result is returned unchecked, so it may be -1.
                p1.getTextRunCursor(t, 0, t.length, false, pos, 0) }
            else -> { var p = pos
                do { p = (second as WordIterator).following(p); if (p == -1) return -1 } while (Character.isWhitespace((first as CharSequence)[p - 1])); p }
        }
    }

    /**
     * The iterator branch steps backward until the character before the boundary is not
     * whitespace. Position 0 is reported as -1 because p - 1 would index before the text. The
     * paint branch returns r only if a second step from r also yields a cursor; otherwise it
     * returns -1.
     */
    fun findPrevWordBoundary(pos: Int): Int {
        return when (kind) {
            13 -> { val p1: Paint = second as TextPaint; val t = first as CharSequence
                val r = p1.getTextRunCursor(t, 0, t.length, false, pos, 2)
                if (r == -1 || (second as TextPaint).getTextRunCursor(t, 0, t.length, false, r, 2) == -1) -1 else r }
            else -> { var p = pos
                do { p = (second as WordIterator).preceding(p); if (p == -1 || p == 0) return -1 } while (Character.isWhitespace((first as CharSequence)[p - 1])); p }
        }
    }

    /**
     * The iterator branch steps forward until the character at the boundary is not whitespace.
     * Reaching t.length returns -1 before t[p] could index past the end. As in the paint branch
     * above, r is kept only when a further step from it also succeeds.
     */
    fun findNextWordEnd(pos: Int): Int {
        return when (kind) {
            13 -> { val p: Paint = second as TextPaint; val t = first as CharSequence
                val q = p.getTextRunCursor(t, 0, t.length, false, pos, 0)
                if (q == -1 || (second as TextPaint).getTextRunCursor(t, 0, t.length, false, q, 0) == -1) -1 else q }
            else -> { val t = first as CharSequence; var p = pos
                do { p = (second as WordIterator).following(p); if (p == -1 || p == t.length) return -1 } while (Character.isWhitespace(t[p])); p }
        }
    }

    /**
     * The iterator branch steps backward until the character at the boundary itself is not
     * whitespace. Position 0 is allowed here because it reads t[p], not t[p - 1].
     */
    fun findNextWordBoundary(pos: Int): Int {
        return when (kind) {
            13 -> { val p: Paint = second as TextPaint; val t = first as CharSequence
                p.getTextRunCursor(t, 0, t.length, false, pos, 2) }
            else -> { var p = pos
                do { p = (second as WordIterator).preceding(p); if (p == -1) return -1 } while (Character.isWhitespace((first as CharSequence)[p])); p }
        }
    }

    /**
     * Results are wrapped in CacheEntry, so a class with no serializer caches a null and the
     * factory in first is not asked again. Kind 19 keeps entries per class behind a SoftRefHolder.
     * Other kinds use the ConcurrentHashMap built by the constructor.
     */
    fun getSerializer(kClass: KClass<*>): Serializer? {
        if (kind == 19) {
            val holder = (second as ClassValueCache).get(kClass.java) as SoftRefHolder
            var entry: Any? = holder.ref.get()
            // Double-checked locking on the holder means only one thread builds the entry. A soft
            // reference cleared by the garbage collector reads as null, and the entry is then
            // rebuilt.
            if (entry == null) {
                synchronized(holder) {
                    entry = holder.ref.get()
                    if (entry == null) {
                        entry = CacheEntry((first as Function1<Any?, Any?>).invoke(kClass) as Serializer?)
                        holder.ref = SoftReference(entry)
                    }
                }
            }
            return (entry as CacheEntry).serializer
        } else {
            val map = second as ConcurrentHashMap<Any, Any>
            val javaClass = kClass.java
            var entry: Any? = map[javaClass]
            // Two threads may both run the factory, but putIfAbsent keeps only the first stored
            // entry, and every caller returns that one.
            if (entry == null) {
                entry = CacheEntry((first as Function1<Any?, Any?>).invoke(kClass) as Serializer?)
                val previous = map.putIfAbsent(javaClass, entry)
                if (previous != null) {
                    entry = previous
                }
            }
            return (entry as CacheEntry).serializer
        }
    }

    /**
     * Caching has two levels: a ParametrizedEntry per class, then a map keyed by the list of type
     * arguments. Factory failures are captured by runCatching, so a failed lookup is cached as a
     * failed Result and returned on later calls instead of throwing.
     */
    fun getCachedResult(key: KClass<*>, params: ArrayList<*>): Result<Serializer?> {
        if (kind == 20) {
            val map = second as ClassValueCache
            val result = map.get(key.java)
            val holder = result as SoftRefHolder
            var entry: Any? = holder.ref.get()
            if (entry == null) {
                synchronized(holder) {
                    entry = holder.ref.get()
                    if (entry == null) {
                        entry = ParametrizedEntry()
                        holder.ref = SoftReference(entry)
                    }
                }
            }
            // ArrayList equality compares elements, so two calls whose TypeKeys compare equal
            // share one cache slot.
            val argKey = ArrayList(params.map { TypeKey(it as KType) })
            val cache = (entry as ParametrizedEntry).serializers
            var cached: Any? = cache[argKey]
            if (cached == null) {
                val created = runCatching { (first as Function2<Any?, Any?, Any?>).invoke(key, params) as Serializer? }
                // putIfAbsent returns null when this thread's value was stored, so cached falls
                // back to created. Otherwise it returns the value already stored by another
                // thread.
                cached = cache.putIfAbsent(argKey, created)
                if (cached == null) {
                    cached = created
                }
            }
            return cached as Result<Serializer?>
        } else {
            val map = second as ConcurrentHashMap<Any, Any>
            val lockObject = key.java
            var result: Any? = map[lockObject]
            if (result == null) {
                result = ParametrizedEntry()
                val previous = map.putIfAbsent(lockObject, result)
                if (previous != null) {
                    result = previous
                }
            }
            val argKey = ArrayList(params.map { TypeKey(it as KType) })
            val cache = (result as ParametrizedEntry).serializers
            var cached: Any? = cache[argKey]
            if (cached == null) {
                val created = runCatching { (first as Function2<Any?, Any?, Any?>).invoke(key, params) as Serializer? }
                cached = cache.putIfAbsent(argKey, created)
                if (cached == null) {
                    cached = created
                }
            }
            return cached as Result<Serializer?>
        }
    }

    /**
     * The first call resolves the Lazy set up by the View constructor; later calls return the same
     * manager.
     */
    fun getInputMethodManager(): InputMethodManager? {
        return (second as Lazy<*>).value as InputMethodManager?
    }

    /**
     * Kind 12 gets two LinkedHashMaps, kind 17 gets the logger and level read by the log methods,
     * and kind 27 gets a SpanFactory with a GrowableArray(16). Every other kind gets two
     * ScatterMaps.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            12 -> {
                first = LinkedHashMap<Any?, Any?>()
                second = LinkedHashMap<Any?, Any?>()
            }
            17 -> {
                // The logger is named after ClientTransport and uses FINE, so frame logs appear
                // only when that logger is enabled at FINE or finer.
                val level = Level.FINE
                val logger = Logger.getLogger(ClientTransport::class.java.name)
                Checks.notNull(level, "level")
                second = level
                Checks.notNull(logger, "logger")
                first = logger
            }
            27 -> {
                first = SpanFactory()
                second = GrowableArray(16)
            }
            else -> {
                first = ScatterMap()
                second = ScatterMap()
            }
        }
    }

    /**
     * Commands run in list order against the EditBuffer in second. The first exception stops the
     * batch and records the failing command. Commands applied before the failure stay applied,
     * because nothing here rolls them back.
     */
    override fun applyEditCommands(editCommands: List<*>): FieldValue {
        var currentList: TextRange? = null
        var currentCommand: Any? = null
        var exception: Exception? = null
        var command: EditCommand? = null
        try {
            for (i in 0 until editCommands.size) {
                command = editCommands[i] as EditCommand
                command.applyTo(second as EditBuffer)
            }
        } catch (e: Exception) {
            exception = e
            currentCommand = command
        }
        if (exception == null) {
            val buffer = second as EditBuffer
            val annotatedString = AnnotatedText(buffer.text.toString())
            val rangeBuffer = second as EditBuffer
            val currentRange = TextRanges.pack(rangeBuffer.selectionStart, rangeBuffer.selectionEnd)
            val selectionRange = TextRange(currentRange)
            // If the previous value in first had a non-collapsed selection, the buffer selection
            // is kept as is. Otherwise it is normalized to min..max; for example, a buffer
            // selection of start 5, end 2 becomes 2..5.
            if (!TextRange.isCollapsed((first as FieldValue).selection)) {
                currentList = selectionRange
                currentCommand = currentList
            }
            val selection = if (currentCommand != null) {
                currentList!!.packed
            } else {
                TextRanges.pack(TextRange.min(currentRange), TextRange.max(currentRange))
            }
            val composition = (second as EditBuffer).composition()
            val newValue = FieldValue(annotatedString, selection, composition)
            // Storing the new value in first makes it the previous value for the next batch's
            // selection check.
            first = newValue
            return newValue
        }
        // The error text gives buffer length, composition and selection, then one line per
        // command. The failing command is prefixed with " > " and the others are indented, and the
        // original exception becomes the cause.
        val builder = StringBuilder()
        val length = (second as EditBuffer).text.length()
        val composition = (second as EditBuffer).composition().toString()
        val buffer = second as EditBuffer
        builder.append("Error while applying EditCommand batch to buffer (length=" + length +
                ", composition=" + composition +
                ", selection=" + TextRange.describe(TextRanges.pack(buffer.selectionStart, buffer.selectionEnd)) + "):")
        builder.append('\n')
        editCommands.joinTo(builder, "\n") { if (it === currentCommand) " > $it" else "   $it" }
        throw RuntimeException(builder.toString(), exception)
    }

    /**
     * Returns null when no Kotlin class is found for classId under MetadataVersion.INSTANCE;
     * otherwise the reader in second turns the found class into ClassData.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        val finder = first as ClassFinder
        val reader = second as ClassReader
        val found = Lookups.findKotlinClass(finder, classId, MetadataVersion.INSTANCE) ?: return null
        ClassIds.of(found.klass).equals(classId)
        return reader.readClassData(found)
    }

    /**
     * Returns the spannable collected by handleEmoji, or null when no emoji was handled.
     */
    override fun getResult(): Any? {
        return first as EmojiSpannable?
    }

    /**
     * Emojis whose metadata flags have bit 4 set get no span. Every path returns true.
     */
    override fun handleEmoji(sequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean {
        if ((metadata.flags and 4) > 0) {
            return true
        }
        // The spannable is created once, on the first handled emoji. An input that is already
        // Spannable is wrapped directly; any other input is copied into a SpannableString.
        if (first as EmojiSpannable? == null) {
            first = EmojiSpannable(if (sequence is Spannable) sequence else SpannableString(sequence))
        }
        val span = EmojiSpan(metadata)
        (first as EmojiSpannable).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Keeps at most 7 slots of each type and removes the rest from slotIds. The type of a slot is
     * the value first's b gives for its id. For example, nine slots sharing a type keep the first
     * seven in set order, and the last two are removed. The counts in second are cleared at the
     * start of each call.
     */
    override fun retainSlots(slotIds: SlotIds) {
        val countPerType = second as ObjectIntMap
        countPerType.clear()
        val set = slotIds.set as OrderedSet
        val elements = set.elements
        val links = set.links
        var next: Int
        var index = set.head
        // walks the ordered set through its packed "next" links
        while (index != Int.MAX_VALUE) {
            // The next index is read from the packed link before slotIds.remove can change the
            // set, so the walk continues correctly after a removal. Int.MAX_VALUE marks the end of
            // the chain.
            next = ((links[index] shr 31) and 0x7fffffffL).toInt()
            val slotId = elements[index]
            val type = (first as l0_2).b(slotId)
            val found = countPerType.indexOf(type)
            var count = if (found >= 0) countPerType.values[found] else 0
            if (count == 7) {
                slotIds.remove(slotId)
            } else {
                count++
                countPerType.set(count, type)
            }
            index = next
        }
    }

    /**
     * Two ids are compatible when b on first returns equal values for both.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = first as l0_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * Pending overrides in second are merged over the base Attributes in first, without replacing
     * keys already overridden. The merged result then replaces first, and second is cleared. With
     * no pending overrides, the existing Attributes instance is returned unchanged.
     */
    fun build(): Attributes {
        if (second as IdentityHashMap<*, *>? != null) {
            for (entry in ((first as Attributes).data as Map<*, *>).entries) {
                if (!(second as IdentityHashMap<*, *>).containsKey(entry.key)) {
                    (second as IdentityHashMap<Key, Any?>)[entry.key as Key] = entry.value
                }
            }
            first = Attributes(second as IdentityHashMap<Key, Any?>)
            second = null
        }
        return first as Attributes
    }

    /**
     * Keys are compared by identity, so two equal but distinct Key objects are separate entries. A
     * put after build starts a fresh map that the next build merges over the built attributes.
     */
    fun put(key: Key, value: Any?) {
        if (second as IdentityHashMap<*, *>? == null) {
            second = IdentityHashMap<Key, Any?>(1)
        }
        (second as IdentityHashMap<Key, Any?>)[key] = value
    }

    fun peekValue(key: k1_2) {
        val value = (second as ScatterMap).get(key)
        if (value != null) {
            if (value !is ObjectList) {
                throw ClassCastException()
            }
            val items = value.content
            if (value.size > 0) {
                items[0] as Any
                throw ClassCastException()
            }
        }
    }

    /**
     * The signature is the name followed directly by the descriptor; for example, name "foo" and
     * desc "(I)V" give "foo(I)V".
     */
    fun visitMethod(name: Name, desc: String): MethodAnnotationVisitor {
        val nameString = name.asString()
        val signature = MemberSignature(nameString + desc)
        return MethodAnnotationVisitor(this, signature)
    }

    /**
     * cancel(false) does not interrupt a run already in progress. The task's cancelled flag is set
     * before the future is cancelled.
     */
    fun cancel() {
        (first as ScheduledTask).cancelled = true
        (second as ScheduledFuture<*>).cancel(false)
    }

    /**
     * The block fills the builder's parameters and return type, each a pair of type string and
     * qualifiers. The entry is stored under "className.descriptor". A one-character return type
     * such as "I" is appended as is; longer ones go through Formats.wrap. With no parameters,
     * class "C", name "f" and return "I", the key is "C.f()I".
     */
    fun addFunction(name: String, block: (FunctionBuilder) -> Unit) {
        val signatures = (second as SignatureBuilder).signatures
        val builder = FunctionBuilder(this, name)
        block.invoke(builder)
        val className = first as String
        val parameters = builder.parameters as ArrayList<Pair<*, *>>
        val parameterTypes = parameters.map { it.first as String }
        val returnType = builder.returnType.first as String
        val descriptor = StringBuilder().append(name).append('(')
            .append(parameterTypes.joinToString("", transform = DescriptorTransform.INSTANCE))
            .append(')').append(if (returnType.length > 1) Formats.wrap(';', "L", returnType) else returnType).toString()
        val signature = className + "." + descriptor
        val returnQualifiers = builder.returnType.second
        val parameterQualifiers = parameters.map { it.second }
        signatures.put(signature, FunctionEnhancement(returnQualifiers, ArrayList(parameterQualifiers)))
    }

    /**
     * The loggable check comes first, so the hex dump and message string are built only when the
     * message will be logged.
     */
    fun logData(flags: Int, streamId: Int, buffer: Buffer, byteCount: Int, endStream: Boolean) {
        if (isLogLoggable()) {
            (first as Logger).log(
                second as Level, Formats.direction(flags) + " DATA: " +
                        "streamId=$streamId" +
                        " endStream=$endStream" +
                        " length=$byteCount" +
                        " bytes=${abbreviateBuffer(buffer)}"
            )
        }
    }

    fun logResetStream(flags: Int, streamId: Int, errorCode: ErrorCode?) {
        if (isLogLoggable()) {
            (first as Logger).log(
                second as Level, Formats.direction(flags) + " RST_STREAM: " +
                        "streamId=$streamId" +
                        " errorCode=$errorCode"
            )
        }
    }

    /**
     * The EnumMap prints entries in SettingId declaration order, no matter in which order they
     * were added.
     */
    fun logSettings(flags: Int, settings: y0) {
        if (isLogLoggable()) {
            val logger = first as Logger
            val level = second as Level
            val builder = StringBuilder().append(Formats.direction(flags)).append(" SETTINGS: ack=false settings=")
            val map = EnumMap<SettingId, Int>(SettingId::class.java)
            for (setting in SettingId.values()) {
                if (settings.a(setting.index)) {
                    val index = setting.index
                    map[setting] = settings.b[index]
                }
            }
            logger.log(level, builder.append(map.toString()).toString())
        }
    }

    fun logWindowUpdate(flags: Int, streamId: Int, windowSizeIncrement: Long) {
        if (isLogLoggable()) {
            (first as Logger).log(
                second as Level, Formats.direction(flags) + " WINDOW_UPDATE: " +
                        "streamId=$streamId" +
                        " windowSizeIncrement=$windowSizeIncrement"
            )
        }
    }

    /**
     * Only the reachable case is announced here; when no network is connected, listeners hear
     * nothing.
     */
    fun onForeground() {
        Log.debug(1, "AndroidConnectivityMonitor", "App has entered the foreground.")
        if (isNetworkConnected()) {
            notifyReachability(true)
        }
    }

    /**
     * last() throws NoSuchElementException on an empty visible list, so check hasVisibleItems
     * first.
     */
    fun lastVisibleOffset(): Int {
        return ((getLayoutInfo().visibleItems as List<*>).last() as ListItemInfo).index
    }

    fun hasVisibleItems(): Boolean {
        return !(getLayoutInfo().visibleItems as Collection<*>).isEmpty()
    }

    /**
     * First holds the latest layout info. Until it is set, every layout query throws
     * UninitializedPropertyAccessException.
     */
    fun getLayoutInfo(): ListLayoutInfo {
        return (first as ListLayoutInfo?)
            ?: throw UninitializedPropertyAccessException("lateinit property layoutInfo has not been initialized")
    }

    /**
     * This is the distance between the end of the last visible item, plus spacing, and the
     * viewport end. For example, offset 900, size 200, spacing 10 and viewportEnd 1000 give 110.
     * abs makes both an overshoot and a shortfall positive.
     */
    fun visibleSizeRemaining(): Int {
        val lastVisibleItem = (getLayoutInfo().visibleItems as List<*>).last() as ListItemInfo
        val lastItemDistance = lastVisibleItem.offset + lastVisibleItem.size + getLayoutInfo().spacing - getLayoutInfo().viewportEnd
        return abs(lastItemDistance)
    }

    fun firstVisibleOffset(): Int {
        return ((getLayoutInfo().visibleItems as List<*>).first() as ListItemInfo).index
    }

    /**
     * Only a first item that starts before viewportStart counts. Offset -30 with viewportStart 0
     * gives 30, while offset 20 gives 0.
     */
    fun leadingOffsetGap(): Int {
        val firstOffset = (getLayoutInfo().visibleItems as List<*>).first() as ListItemInfo
        val distanceToStart = firstOffset.offset + -getLayoutInfo().viewportStart
        val gapDistance = if (distanceToStart > 0) 0 else distanceToStart
        return abs(gapDistance)
    }

    /**
     * Reads the count from the stored layout info, so it throws like getLayoutInfo when none is
     * set.
     */
    fun totalItemCount(): Int {
        return getLayoutInfo().totalItemsCount
    }

    /**
     * getLayoutInfo throws when no layout info is set, so this throws in that case instead of
     * returning null.
     */
    fun currentTextInfo(): Density? {
        val info = getLayoutInfo() as? ListLayoutInfo
        return info?.density
    }

    companion object {
        @JvmStatic
        fun abbreviateBuffer(buffer: Buffer): String {
            val bufferSize = buffer.size
            // Up to 64 bytes are shown in full as hex. Larger buffers show the first 64 bytes
            // followed by "...", e.g. 100 bytes give 128 hex chars plus "...". A snapshot leaves
            // the caller's bytes in the buffer.
            if (bufferSize <= 64L) {
                return buffer.snapshot().hex()
            }
            return buffer.snapshot(min(bufferSize, 64L).toInt()).hex() + "..."
        }
    }

    /**
     * Every log method calls this first, testing the level in second against the logger in first.
     */
    fun isLogLoggable(): Boolean = (first as Logger).isLoggable(second as Level)

    /**
     * Returns false when there is no active network, as well as when the active network is not
     * connected.
     */
    fun isNetworkConnected(): Boolean {
        val activeNetworkInfo: NetworkInfo? =
            ((first as Context).getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * The list's monitor is held for the whole loop, so listeners run while the lock is held.
     */
    fun notifyReachability(reachable: Boolean) {
        synchronized(second as ArrayList<*>) {
            for (listener in second as ArrayList<ReachabilityListener>) {
                listener.accept(if (reachable) Reachability.REACHABLE else Reachability.UNREACHABLE)
            }
        }
    }

    /**
     * The debug bytes are copied into a fresh Buffer so abbreviateBuffer can show at most 64 of
     * them.
     */
    fun logGoAway(flags: Int, lastGoodStreamId: Int, errorCode: ErrorCode?, debugData: ByteString) {
        if (isLogLoggable()) {
            (first as Logger).log(
                second as Level, Formats.direction(flags) + " GO_AWAY: " +
                        "lastStreamId=$lastGoodStreamId" +
                        " errorCode=$errorCode" +
                        " length=${debugData.size()}" +
                        " bytes=${abbreviateBuffer(Buffer().apply { debugData.writeTo(this, debugData.size()) })}"
            )
        }
    }

    /**
     * The payload is printed as a decimal long, and ack is always reported as false.
     */
    fun logPing(flags: Int, payload1: Long) {
        if (isLogLoggable()) {
            (first as Logger).log(
                second as Level, Formats.direction(flags) + " PING: " +
                        "ack=false" +
                        " bytes=" + payload1
            )
        }
    }

    /**
     * Both slots stay null, and flag is not stored.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null, null)

    /**
     * Kind 11 records the constructing thread in first and the value in second.
     */
    constructor(value: Any?) : this(11, Thread.currentThread(), value)

    /**
     * getSerializer treats second as a ClassValueCache only for kind 19 and as a ConcurrentHashMap
     * for any other kind, so the kind passed here picks both the store and the read path.
     */
    constructor(factory: (KClass<*>) -> Serializer?, kind: Int) : this(
        kind,
        factory,
        if (kind == 21) ConcurrentHashMap<Any, Any>() else ClassValueCache()
    )

    /**
     * Kind 9 requires a non-null status.
     */
    constructor(status: Status?, value: Any?) : this(9, status, value) {
        Checks.notNull(status, "status")
    }

    /**
     * Kind 16 is the connectivity monitor, with second as its listener list. The lifecycle and
     * trim-memory callbacks share one inBackground flag.
     */
    constructor(location: Context?) : this(16, null, ArrayList<Any?>()) {
        Arguments.check(location != null, "Context must be non-null")
        // First is set before any callback is registered, because callbacks receive this and
        // isNetworkConnected reads the Context from first.
        this.first = location
        val cm = location!!.getSystemService("connectivity") as ConnectivityManager?
        val app = location.applicationContext as Application
        val inBackground = AtomicBoolean()
        app.registerActivityLifecycleCallbacks(ForegroundCallbacks(this, inBackground))
        app.registerComponentCallbacks(TrimMemoryCallbacks(0, inBackground))
        // Without a ConnectivityManager, the monitor falls back to a broadcast receiver for
        // connectivity changes.
        if (cm != null) {
            cm.registerDefaultNetworkCallback(NetworkCallback(1, this))
        } else {
            location.registerReceiver(
                ConnectivityReceiver(1, this),
                IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            )
        }
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so the first access must not race across threads.
     */
    constructor(view: View) : this(0, view, null) {
        second = lazy(LazyThreadSafetyMode.NONE) {
            (first as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
    }

    /**
     * Kind 25 keeps result and location; errorMessages is not stored.
     */
    constructor(result: ResultHolder, location: HashMap<*, *>, errorMessages: HashMap<*, *>) : this(25, result, location)

    /**
     * getCachedResult treats second as a ClassValueCache only for kind 20 and as a
     * ConcurrentHashMap for any other kind.
     */
    constructor(factory: (KClass<*>, List<KType>) -> Serializer?, kind: Int) : this(
        kind,
        factory,
        if (kind == 22) ConcurrentHashMap<Any, Any>() else ClassValueCache()
    )

    /**
     * The ObjectIntMap in second is reused by retainSlots as its per-type counter.
     */
    constructor(state: l0_2) : this(2, state, null) {
        ObjectIntMaps.EMPTY
        second = ObjectIntMap()
    }

    /**
     * Kind 18 serves addFunction: first is the class name that prefixes each signature, and second
     * collects the entries.
     */
    constructor(signatureBuilder: SignatureBuilder, className: String) : this(18, className, signatureBuilder)

    /**
     * Values are copied into primitive arrays of intValues.size; positions must have at least that
     * many entries, or the copy throws IndexOutOfBoundsException.
     */
    constructor(intValues: ArrayList<Int>, positions: ArrayList<Float>) : this(
        15,
        IntArray(intValues.size),
        FloatArray(intValues.size)
    ) {
        for (i in 0 until intValues.size) {
            (first as IntArray)[i] = intValues[i]
            (second as FloatArray)[i] = positions[i]
        }
    }

    /**
     * Kind 8 starts the builder with these attributes as the base that build merges overrides
     * onto.
     */
    constructor(attributes: Attributes) : this(8, attributes, null)

    /**
     * Two colors get stops at 0 and 1.
     */
    constructor(startColor: Int, endColor: Int) : this(15, intArrayOf(startColor, endColor), floatArrayOf(0.0f, 1.0f))

    /**
     * Kind 10 serves cancel, so the future must be non-null.
     */
    constructor(moduleScheduler: ScheduledTask, future: ScheduledFuture<*>?) : this(10, moduleScheduler, future) {
        Checks.notNull(future, "future")
    }

    /**
     * Kind 7 attaches an EmojiTextWatcher and keeps it in second.
     */
    constructor(editText: EditText) : this(7, editText, null) {
        val watcher = EmojiTextWatcher(editText)
        second = watcher
        editText.addTextChangedListener(watcher)
        // The factory is a process-wide singleton created once under LOCK with a second check
        // inside. A failed watcher-class lookup is ignored and the factory is still published.
        if (EmojiEditableFactory.instance == null) {
            val lock = EmojiEditableFactory.LOCK
            synchronized(lock) {
                if (EmojiEditableFactory.instance == null) {
                    val factory = EmojiEditableFactory()
                    try {
                        EmojiEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher", false,
                            EmojiEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class may be missing; the factory works without it
                    }
                    EmojiEditableFactory.instance = factory
                }
            }
        }
        // Every EditText gets the shared factory, including the ones constructed after it was
        // created.
        editText.setEditableFactory(EmojiEditableFactory.instance)
    }

    /**
     * Three colors get stops at 0, 0.5 and 1.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) : this(
        15,
        intArrayOf(startColor, centerColor, endColor),
        floatArrayOf(0.0f, 0.5f, 1.0f)
    )

}
