/*
 * Keeps one of several unrelated states in the shared fields c, b and d, with a recording which
 * constructor filled them. Each method only works on instances of its matching kind. The
 * no-argument form collects j_2 intervals through c() and looks them up with f(). Kind 1 maps lazy
 * item keys to indices for g(). Kind 7 queues text edits that e() applies, kind 6 styles and tints
 * an ImageView, and kind 9 counts consecutive taps. i(), n(), h() and l() treat c and d as arrays,
 * and toString renders kind 3 status lines built by the companion parser, as well as kinds 4 and
 * 5.
 */
package androidx.compose.foundation.lazy.layout

import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import arrays.ArrayCopy
import checks.Failures
import collections.Buffer
import descriptors.Descriptor
import descriptors.Kinds
import editing.EditBuffer
import editing.TextEditor
import input.PointerBatch
import input.PointerSample
import json.PathMarker
import keymaps.EmptyMaps
import keymaps.KeyIndexMap
import keymaps.Messages
import lambdas.ModuleContextLambda
import pipeline.PipelineContext
import pipeline.PipelineStage
import pointer.TouchConfig
import ranges.IndexRange
import resources.ResourceLoader
import shared.HttpProtocol
import shared.TintSpec
import styleables.Styleables
import support.StyledAttrs
import textfield.FieldTextState
import app.core.OffsetMapper
import textselect.TapChecks
import undo.UndoMergePolicy
import viewcompat.ViewAttributes
import viewcompat.ViewCompatState
import widget.DrawableHelper
import widget.DrawableTinter
import java.net.ProtocolException
import java.util.Arrays
import kotlin.jvm.functions.Function1

// Multi-purpose holder: what c, b and d hold depends on the kind a.
class v1_2 : OffsetMapper {
    /**
     * Only toString branches on a. Every other method casts c and d directly, so calling one on
     * the wrong kind throws a cast exception.
     */
    @JvmField val a: Int
    @JvmField var c: Any? = null
    /**
     * What b means depends on the kind: the running item count, the first index of a key range, an
     * HTTP status code, the edit batch depth, the tap count, the number of longs used, a port, or
     * the top JSON stack level.
     */
    @JvmField var b: Int = 0
    @JvmField var d: Any? = null

    constructor(i: Int) {
        a = i
    }

    constructor() {
        a = 0
        // The interval list starts empty with room for 16. b is the total item count so far and
        // becomes the start of the next interval that c() adds.
        c = Buffer(0, arrayOfNulls<j_2>(16))
    }

    // Keys and key-to-index map for the items of the given range.
    @Suppress("UNCHECKED_CAST")
    constructor(range: IndexRange, intervals: n_2) {
        a = 1
        val content = intervals.f()
        val first = range.first
        if (first < 0) Failures.checkFailed("negative nearestRange.first")
        // The range is clipped to the last existing item. For example, 5..20 over 12 items keeps
        // 5..11. By contrast, 15..20 over 12 items gives last 11, which is below first 15, so the
        // result is an empty map and an empty key array.
        val last = Math.min(range.last, content.b - 1)
        if (last < first) {
            c = EmptyMaps.empty
            d = arrayOfNulls<Any>(0)
            b = 0
        } else {
            val size = last - first + 1
            d = arrayOfNulls<Any>(size)
            // d stores keys by position relative to b, so item i's key sits at d[i - b].
            b = first
            val keyIndexMap = KeyIndexMap(size)
            val buffer = content.c as Buffer<j_2>
            if (first < 0 || first >= content.b) {
                Failures.indexFailed(Messages.indexMessage(first, "Index ", ", size ").append(content.b).toString())
            }
            if (last < 0 || last >= content.b) {
                Failures.indexFailed(Messages.indexMessage(last, "Index ", ", size ").append(content.b).toString())
            }
            if (last < first) {
                Failures.requireFailed("toIndex ($last) should be not smaller than fromIndex ($first)")
            }
            // n_2.b finds the interval that contains first. Then each following interval whose
            // start is at most last adds keys for its overlap with first..last. For example,
            // intervals at 0 (size 4) and 4 (size 6) with range 2..7 give 2..3 and then 4..7.
            var blockIndex = n_2.b(first, buffer)
            var blockStart = (buffer.items[blockIndex] as j_2).a
            while (blockStart <= last) {
                val interval = buffer.items[blockIndex] as j_2
                val keyFactory = interval.c.key
                val intervalStart = interval.a
                var index = Math.max(first, intervalStart)
                val end = Math.min(last, interval.b + intervalStart - 1)
                if (index <= end) {
                    while (true) {
                        // A key factory receives the index local to its interval. Without one, the
                        // global index goes to h for a default key.
                        val key = keyFactory?.invoke(index - intervalStart)
                            ?: androidx.compose.foundation.lazy.layout.h(index)
                        keyIndexMap.put(index, key)
                        (d as Array<Any?>)[index - this.b] = key
                        if (index == end) {
                            break
                        }
                        index++
                    }
                }
                blockStart += interval.b
                blockIndex++
            }
            // c becomes the key map only after every key in the range has been added; g() reads
            // it.
            c = keyIndexMap
        }
    }

    constructor(protocol: HttpProtocol, code: Int, message: String?) {
        a = 3
        c = protocol
        b = code
        d = message
    }

    constructor(stage: PipelineStage, context: PipelineContext) {
        a = 2
        d = stage
        b = 0
        c = context
    }

    constructor(view: ImageView) {
        a = 6
        b = 0
        c = view
    }

    constructor(textState: FieldTextState) {
        a = 7
        d = textState
        c = Buffer(0, arrayOfNulls<Function1<EditBuffer, Any?>>(16))
    }

    constructor(config: TouchConfig) {
        a = 9
        c = config
    }

    fun c(size: Int, content: u_2) {
        // A negative size fails, and a zero size is dropped. Every stored interval is therefore
        // non-empty, and starts strictly increase.
        if (size < 0) Failures.requireFailed("size should be >=0")
        if (size == 0) return
        val interval = j_2(b, size, content)
        b += size
        @Suppress("UNCHECKED_CAST")
        (c as Buffer<j_2>).add(interval)
    }

    // Applies all queued edits once the outermost batch ends.
    @Suppress("UNCHECKED_CAST")
    fun e(): Boolean {
        val pending = c as Buffer<Function1<EditBuffer, Any?>>
        // Each call lowers b by one, and only the call that reaches 0 runs the queue. For example,
        // with b = 2 the first call leaves 1 and returns true; the second reaches 0, applies the
        // edits and returns false. An empty queue leaves the editor untouched.
        if (--b == 0 && pending.size != 0) {
            val textState = d as FieldTextState
            val editor = textState.editor
            val mergePolicy = UndoMergePolicy.MergeIfPossible
            // The change tracker is reset before the queued edits run, so it only sees this batch
            // before finishEdit and commit.
            editor.buffer.changeTracker().reset()
            val buffer = editor.buffer
            val items = pending.items
            val size = pending.size
            for (i in 0 until size) {
                (items[i] as Function1<EditBuffer, Any?>).invoke(buffer)
            }
            textState.finishEdit(buffer)
            TextEditor.commit(editor, false, mergePolicy)
            // Clearing happens only after commit. If an edit throws, the queue keeps its edits
            // even though b has already dropped.
            pending.clear()
        }
        return b > 0
    }

    /**
     * The typed array is passed to ViewAttributes.saveAttributes, then parsed. A view without a
     * drawable loads the resource at index 1. Indices 2 and 3 set the tint list and mode only when
     * present. The array is recycled in finally even if loading throws.
     */
    fun j(set: AttributeSet?, defStyleAttr: Int) {
        val view = c as ImageView
        val context = view.context
        val attrs = Styleables.imageView
        val styled = StyledAttrs.obtain(context, set, attrs, defStyleAttr)
        val array = styled.array as TypedArray
        val context2 = view.context
        val array2 = styled.array as TypedArray
        val tags = ViewCompatState.tags
        ViewAttributes.saveAttributes(view, context2, attrs, set, array2, defStyleAttr, 0)
        try {
            var drawable: Drawable? = view.drawable
            if (drawable == null) {
                // -1 is the default returned when no resource id is given, and it skips the load.
                val resourceId = array.getResourceId(1, -1)
                if (resourceId != -1) {
                    drawable = ResourceLoader.drawable(view.context, resourceId)
                    if (drawable != null) {
                        view.setImageDrawable(drawable)
                    }
                }
            }
            if (drawable != null) {
                val flags = DrawableHelper.flags
            }
            if (array.hasValue(2)) {
                view.imageTintList = styled.colorStateList(2)
            }
            if (array.hasValue(3)) {
                view.imageTintMode = DrawableHelper.parseTintMode(array.getInt(3, -1), null)
            }
        } finally {
            styled.recycle()
        }
    }

    /**
     * Reapplies the tint in d to the current drawable using the view's drawable state. Nothing
     * happens without a drawable or a tint.
     */
    fun d() {
        val view = c as ImageView
        val drawable = view.drawable
        if (drawable != null) {
            val flags = DrawableHelper.flags
        }
        if (drawable != null) {
            val tint = d as TintSpec?
            if (tint != null) {
                DrawableTinter.tint(drawable, tint, view.drawableState)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun l() {
        // Doubles the stack capacity. c keeps its elements, and d is rebuilt with -1 in the new
        // slots, which h() treats as no recorded index.
        val newCapacity = b * 2
        c = Arrays.copyOf(c as Array<Any?>, newCapacity)
        val indices = IntArray(newCapacity) { -1 }
        ArrayCopy.copyInto(0, 0, 14, d as IntArray, indices)
        d = indices
    }

    /**
     * Both mapping directions are delegated to the text state held in d.
     */
    override fun mapForward(l1: Long): Long = (d as FieldTextState).mapFromSource(l1)

    override fun mapBackward(l1: Long): Long = (d as FieldTextState).mapToSource(l1)

    // Counts taps that follow each other closely in time and place.
    fun m(event: PointerBatch) {
        // Only the first pointer change is examined. A tap continues the run if it comes within
        // the double-tap timeout of the previous one and TapChecks.isNearby accepts the pair;
        // otherwise the count restarts at 1. For example, taps at 0, 150 and 700 ms with a 300 ms
        // timeout give 1, 2, 1.
        val config = c as TouchConfig
        val previous = d as PointerSample?
        val current = (event.changes as List<*>)[0] as PointerSample
        if (previous != null && current.uptime - previous.uptime < config.doubleTapTimeout() &&
            TapChecks.isNearby(config, previous, current)
        ) {
            b++
        } else {
            b = 1
        }
        d = current
    }

    /**
     * Returns the index stored for key, or -1 when the key is not in the range this instance was
     * built for.
     */
    fun g(key: Any?): Int {
        val map = c as KeyIndexMap
        val index = map.indexOf(key)
        if (index >= 0) return map.values[index]
        return -1
    }

    /**
     * b is the total item count, so any index outside 0 until b fails. d caches the last interval
     * found, so repeated lookups inside one interval skip the search. An interval with start 10
     * and size 5 serves indices 10..14.
     */
    fun f(index: Int): j_2 {
        if (index < 0 || index >= this.b) {
            Failures.indexFailed(Messages.indexMessage(index, "Index ", ", size ").append(this.b).toString())
        }
        val cached = d as j_2?
        if (cached != null) {
            val start = cached.a
            if (index < cached.b + start && start <= index) return cached
        }
        @Suppress("UNCHECKED_CAST")
        val buffer = c as Buffer<j_2>
        val blockIndex = n_2.b(index, buffer)
        val interval = buffer.items[blockIndex] as j_2
        d = interval
        return interval
    }

    // Each entry takes three longs: two packed bound pairs and a flags word holding the ids.
    fun i(
        hash: Int,
        remainingCount: Int,
        totalLength: Int,
        selfCount: Int,
        staticCount: Int,
        keysSize: Int,
        hasNegativeHash: Boolean,
        isStatic: Boolean
    ) {
        val entries = c as LongArray
        val start = this.b
        // b counts the longs in use, so each entry advances it by 3. When the new end would reach
        // the array length, both c and d grow to at least twice their size.
        val newCount = start + 3
        this.b = newCount
        val length = entries.size
        if (length <= newCount) {
            val newSize = Math.max(length * 2, newCount)
            c = Arrays.copyOf(entries, newSize)
            d = Arrays.copyOf(d as LongArray, newSize)
        }
        val heads = c as LongArray
        // remainingCount and totalLength fill the high and low halves of the first long; selfCount
        // and staticCount fill the second.
        heads[start] = (remainingCount.toLong() shl 32) or (totalLength.toLong() and 0xffffffffL)
        heads[start + 1] = (selfCount.toLong() shl 32) or (staticCount.toLong() and 0xffffffffL)
        // Flags layout, from the top bit down: bit 63 is isStatic, bit 62 is hasNegativeHash, and
        // bit 61 is always set. Bits 52..60 hold a distance of at most 511. Bits 26..51 hold
        // parentId, and bits 0..25 hold the low 26 bits of hash.
        val flags = ((if (isStatic) 1L else 0L) shl 63) or
            ((if (hasNegativeHash) 1L else 0L) shl 62) or
            (1L shl 61) or
            (Math.min(0, 511).toLong() shl 52)
        val parentId = keysSize and 0x3ffffff
        heads[start + 2] = flags or (parentId.toLong() shl 26) or (hash and 0x3ffffff).toLong()
        // A negative keysSize skips the search. Otherwise the scan walks backward and stops at the
        // nearest entry whose low 26 bits equal parentId. For example, an entry added at 9 whose
        // match sits at 3 stores 6 in that entry's distance bits.
        if (keysSize >= 0) {
            // Record the distance to the new entry in the parent's flags word.
            for (previous in start - 3 downTo 0 step 3) {
                val flagsIndex = previous + 2
                val previousFlags = heads[flagsIndex]
                if ((previousFlags.toInt() and 0x3ffffff) == parentId) {
                    heads[flagsIndex] = (Math.min(start - previous, 511).toLong() shl 52) or
                        (previousFlags and (0x1ffL shl 52).inv())
                    return
                }
            }
        }
    }

    // Passes the bounds of the entry with the given id to the callback.
    fun n(id: Int, callback: ModuleContextLambda) {
        // Entries are scanned from the start, comparing the low 26 bits of each flags word. A
        // match passes the high and low halves of the first two longs to the callback. With no
        // match, the callback is never called.
        val maskedId = id and 0x3ffffff
        val entries = c as LongArray
        val count = this.b
        var index = 0
        while (index < entries.size - 2 && index < count) {
            if ((entries[index + 2].toInt() and 0x3ffffff) == maskedId) {
                val first = entries[index]
                val second = entries[index + 1]
                callback.invoke((first shr 32).toInt(), first.toInt(), (second shr 32).toInt(), second.toInt())
                return
            }
            index += 3
        }
    }

    // Builds a JSON path such as $.name[2] from the descriptors and indices on the stack.
    @Suppress("UNCHECKED_CAST")
    fun h(): String {
        // Each level of c is either a descriptor, read with the index in d at the same level, or a
        // raw key written as ['key']; tombstone levels are skipped. List levels print [i] unless i
        // is -1, and other levels print .name only when i is at least 0.
        val builder = StringBuilder("\$")
        // b is the top level, so b + 1 levels are printed. With b = -1 only "$" is returned.
        val depth = b + 1
        for (level in 0 until depth) {
            val element = (c as Array<Any?>)[level]
            if (element is Descriptor) {
                if (element.kind() == Kinds.list) {
                    if ((d as IntArray)[level] != -1) {
                        builder.append("[")
                        builder.append((d as IntArray)[level])
                        builder.append("]")
                    }
                } else {
                    val index = (d as IntArray)[level]
                    if (index >= 0) {
                        builder.append(".")
                        builder.append(element.elementName(index))
                    }
                }
            } else if (element !== PathMarker.tombstone) {
                builder.append("['")
                builder.append(element)
                builder.append("']")
            }
        }
        return builder.toString()
    }

    override fun toString(): String {
        when (a) {
            // Protocol HTTP_1_0 prints HTTP/1.0 and any other prints HTTP/1.1. A non-null empty
            // message still adds a space, so parsing "HTTP/1.1 200" prints "HTTP/1.1 200 ".
            3 -> {
                val message = d as String?
                val builder = StringBuilder()
                builder.append(if (c as HttpProtocol === HttpProtocol.HTTP_1_0) "HTTP/1.0" else "HTTP/1.1")
                builder.append(' ')
                builder.append(this.b)
                if (message != null) {
                    builder.append(' ')
                    builder.append(message)
                }
                return builder.toString()
            }
            4 -> return h()
            5 -> {
                val builder = StringBuilder()
                builder.append(c as String)
                builder.append("://")
                // A host containing ':' is put in brackets, as URLs do for IPv6 addresses.
                val colonIndex = (d as String).indexOf(':')
                var defaultPort = -1
                if (colonIndex != -1) {
                    builder.append('[')
                    builder.append(d as String)
                    builder.append(']')
                } else {
                    builder.append(d as String)
                }
                // b = -1 means the scheme's default port. The port is printed only when it differs
                // from that default. For example, https on 443 adds nothing and http on 8080 adds
                // :8080. An unknown scheme with -1 adds nothing, since both values are -1.
                var port = this.b
                if (port == -1) {
                    val scheme = c as String
                    port = if (scheme == "http") {
                        80
                    } else if (scheme == "https") {
                        443
                    } else {
                        -1
                    }
                }
                val scheme = c as String
                if (scheme == "http") {
                    defaultPort = 80
                } else if (scheme == "https") {
                    defaultPort = 443
                }
                if (port != defaultPort) {
                    builder.append(':')
                    builder.append(port)
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    companion object {
        // Parses a status line such as "HTTP/1.1 200 OK" or "ICY 200 OK".
        @JvmStatic
        @Throws(ProtocolException::class)
        fun k(s: String): v1_2 {
            // Only HTTP/1.x and ICY prefixes pass. For HTTP, index 8 must be a space, which puts
            // the code at 9..11; for ICY the code starts at 4. Exactly three characters are parsed
            // as the code, and any further text must start with a space.
            val startsWith = s.startsWith("HTTP/1.")
            var protocol = HttpProtocol.HTTP_1_0
            val codeStart: Int
            if (startsWith) {
                codeStart = 9
                if (s.length < 9 || s[8] != ' ') {
                    throw ProtocolException("Unexpected status line: $s")
                }
                // Subtracting '0' turns the digit into its value. Only 0 and 1 are accepted,
                // giving HTTP_1_0 and HTTP_1_1.
                val minorVersion = s[7] - '0'
                if (minorVersion != 0) {
                    if (minorVersion != 1) {
                        throw ProtocolException("Unexpected status line: $s")
                    }
                    protocol = HttpProtocol.HTTP_1_1
                }
            } else {
                if (!s.startsWith("ICY ")) {
                    throw ProtocolException("Unexpected status line: $s")
                }
                codeStart = 4
            }
            val codeEnd = codeStart + 3
            if (s.length < codeEnd) {
                throw ProtocolException("Unexpected status line: $s")
            }
            val code = try {
                Integer.parseInt(s.substring(codeStart, codeEnd))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $s")
            }
            val message: String
            if (s.length > codeEnd) {
                if (s[codeEnd] != ' ') {
                    throw ProtocolException("Unexpected status line: $s")
                }
                // The message starts one past the separating space. For example, "HTTP/1.1 404 Not
                // Found" gives HTTP_1_1, 404 and "Not Found", while "ICY 200" gives an empty
                // message.
                message = s.substring(codeStart + 4)
            } else {
                message = ""
            }
            return v1_2(protocol, code, message)
        }
    }
}
