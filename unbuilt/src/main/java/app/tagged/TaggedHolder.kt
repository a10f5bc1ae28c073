/*
 * Gathers many unrelated roles into one holder class. The integer tag tRef, set by each
 * constructor, says which role an instance plays, and aRef and bRef hold that role's two pieces of
 * state. Methods cast aRef and bRef to the types their role's constructor stored, so a method
 * called on a holder built for another role throws ClassCastException or reads state meant for
 * something else. Some roles keep state across calls: record and commitPending share one pending
 * edit, writeUntil resumes from the entry the extension constructor primed, and splitName feeds
 * both getQualifiedClassName and isLocalClassName. Most type-context overrides forward straight to
 * ClassicTypeContextDefaults, and toString also branches on tRef.
 */
package app.tagged

import android.content.Context
import android.content.res.TypedArray
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowInsetsAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.compose.runtime.b3_2
import androidx.compose.runtime.h3_2
import androidx.compose.runtime.x1_2
import androidx.datastore.preferences.protobuf.z0
import androidx.fragment.app.m_2
import builders.SetBuilder
import callbacks.FontResultRunnable
import captured.CapturedConstructorMarker
import captured.CapturedType
import codedio.CodedOutput
import collect.EmptyList
import collect.Iterables
import collect.ListOps
import com.dordevex.plugins.model.MetaData
import com.dordevex.plugins.model.PluginManifest
import com.dordevex.plugins.model.Tools
import compat.ArrayMapCompat
import compat.LongSparseMap
import compat.Strings
import convert.Converters
import core.ClassRef
import core.Lazies
import creators.ReflectiveCreator
import descriptors.ClassDescriptor
import descriptors.TypeParameterDescriptor
import emoji.EmojiCompat
import emoji.ResultRunnable
import emojiwidget.EmojiInputConnection
import emojiwidget.EmojiKeyListener
import emojiwidget.EmojiTextWatcher
import erasure.BoundErasureLambda
import erasure.ErasureTypeAttributes
import errortypes.ErrorType
import errortypes.ErrorTypeKind
import errortypes.ErrorUtils
import factory.TaggedFactory
import fn.SaveFunction
import fonts.CallbackExecutor
import fonts.TypefaceResult
import insets.InsetsCompat
import json.DefaultContainerConstructor
import json.EnumConstructor
import json.FailingConstructor
import json.GsonTypes
import json.LinkedTreeMap
import json.ObjectConstructor
import lambdas.ErrorTypeLambda
import layout.NodePolicy
import markers.ArgumentList
import markers.CapturedTypeMarker
import markers.KotlinTypeMarker
import markers.SimpleTypeMarker
import markers.TypeArgumentListMarker
import markers.TypeConstructorMarker
import metadata.QualifiedName
import metadata.QualifiedNameTable
import metadata.StringTable
import modifier.ModifierNode
import names.NameResolver
import nodes.DelegatingNode
import nodes.GlobalPositionAwareNode
import nodes.LayoutNode
import nodes.LayoutState
import nodes.NodeHelpers
import options.ErasureOptions
import protobuf.ExtendableMessage
import protobuf.ExtensionDescriptor
import protobuf.FieldSet
import protobuf.FieldType
import protobuf.MessageLite
import raw.RawType
import recycler.BoundFlags
import recycler.InfoRecord
import recycler.RecyclerLayoutParams
import recycler.ViewBoundsCallback
import recycler.ViewHolder
import reflection.ReflectionHelper
import saveable.SaverScope
import saveable.StateSaver
import sets.SetBuilders
import snapshots.SnapshotScopes
import state.StateListener
import state.StateOwner
import storage.LockBasedStorageManager
import storage.MemoizedFunction
import support.Helpers
import text.TextChecks
import textinput.EmojiHelperImpl
import textinput.TextChange
import tooling.GroupTraceSource
import tuples.LazyValue
import tuples.Trio
import typecheck.ClassicTypeContext
import typecheck.ClassicTypeContextDefaults
import typecheck.EqualityAxioms
import typecheck.IntersectionTypeFactory
import typecheck.NewCapturedTypeConstructor
import typecheck.SupertypesPolicy
import typetokens.TypeToken
import typeutil.TypeUtils
import undo.DeletionType
import undo.TextEditOperation
import undo.TextEditType
import undo.UndoManager
import vectors.MutableVector
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Arrays
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.LinkedList
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.reflect.jvm.internal.impl.types.a0_2
import kotlin.reflect.jvm.internal.impl.types.c_2
import kotlin.reflect.jvm.internal.impl.types.d_2
import kotlin.reflect.jvm.internal.impl.types.f0_2
import kotlin.reflect.jvm.internal.impl.types.h0_2
import kotlin.reflect.jvm.internal.impl.types.k0_2
import kotlin.reflect.jvm.internal.impl.types.l_2
import kotlin.reflect.jvm.internal.impl.types.m0_2
import kotlin.reflect.jvm.internal.impl.types.n0_2
import kotlin.reflect.jvm.internal.impl.types.o0_2
import kotlin.reflect.jvm.internal.impl.types.p_2
import kotlin.reflect.jvm.internal.impl.types.t0_2
import kotlin.reflect.jvm.internal.impl.types.w_2
import kotlin.reflect.jvm.internal.impl.types.x0
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The three fields are the whole state: tRef tags the role, and aRef and bRef carry role-specific
 * objects that methods cast on every call. Most secondary constructors delegate here with nulls
 * and then assign aRef and bRef themselves, so the values passed through this constructor are
 * usually overwritten at once.
 */
class TaggedHolder(
    @JvmField var tRef: Int,
    @JvmField var aRef: Any?,
    @JvmField var bRef: Any?
) : GroupTraceSource, NameResolver, StateListener, ClassicTypeContext, StateSaver {

    constructor(tRef: Int, flag: Boolean) : this(tRef, null, null) {
        this.tRef = tRef
    }

    /**
     * Backs the name-resolver role: getString reads from aRef's strings, and splitName walks
     * bRef's qualified-name entries, whose short names index back into that same string table.
     */
    constructor(strings: StringTable, qualifiedNames: QualifiedNameTable) : this(4, null, null) {
        aRef = strings
        bRef = qualifiedNames
    }

    /**
     * Rejects a blank manifest before parsing, so that case gets an IllegalArgumentException. A
     * non-blank string that isn't valid JSON fails instead in the JSONObject constructor with
     * JSONException. The raw text stays in aRef because parse passes it through unchanged as the
     * manifest's raw JSON.
     */
    @Throws(JSONException::class)
    constructor(manifest: String) : this(29, null, null) {
        if (TextChecks.isBlank(manifest)) {
            throw IllegalArgumentException("Manifest JSON string cannot be null or empty")
        }
        aRef = manifest
        bRef = JSONObject(manifest)
    }

    /**
     * Used by areEqualTypeConstructors. aRef may be null, and then only the defaults and the
     * axioms in bRef decide whether two constructors count as equal.
     */
    constructor(matchingTypeConstructors: HashMap<*, *>?, equalityAxioms: EqualityAxioms) : this(17, null, null) {
        aRef = matchingTypeConstructors
        bRef = equalityAxioms
    }

    /**
     * aRef lazily yields the fallback type that getDefaultType returns. bRef memoizes
     * getErasedUpperBound per parameter-and-attributes pair, so each pair is computed once per
     * holder. Both lambdas receive this holder.
     */
    constructor(options: ErasureOptions) : this(12, null, null) {
        val storage = LockBasedStorageManager("Type parameter upper bound erasure results")
        aRef = Lazies.lazy(ErrorTypeLambda(18, this))
        bRef = storage.createMemoizedFunction(BoundErasureLambda(12, this))
    }

    constructor(function: Function1<*, *>) : this(2, null, null) {
        aRef = function
        bRef = ConcurrentHashMap<Any, Any>()
    }

    // Copies the changes of another change list.
    constructor(other: TaggedHolder?, marker: Byte) : this(19, null, null) {
        var i = 0
        // Both vectors start empty with room for 16 changes. aRef is the list that toString
        // prints, and bRef is the list that pushChange appends to.
        aRef = MutableVector(0, arrayOfNulls<TextChange>(16))
        bRef = MutableVector(0, arrayOfNulls<TextChange>(16))
        if (other != null) {
            // Only the first vector of other is copied, and bRef starts empty. Each change is
            // rebuilt as a new TextChange, so in-place edits that pushChange makes to changes in
            // one list don't reach the other list.
            val changes = other.aRef as MutableVector<*>?
            if (changes != null) {
                val content = changes.content
                val size = changes.size
                while (i < size) {
                    val change = content[i] as TextChange
                    (aRef as MutableVector<TextChange?>).add(
                        TextChange(change.start, change.end, change.originalStart, change.originalEnd)
                    )
                    i++
                }
            }
        }
    }

    /**
     * aRef keeps the node, and bRef holds the policy passed through h3_2.d. currentPolicy reads
     * the policy back as bRef's value.
     */
    constructor(node: LayoutNode, policy: NodePolicy) : this(22, null, null) {
        aRef = node
        bRef = h3_2.d(policy)
    }

    /**
     * Copies a holder of tag 1. That holder's aRef must already be a RequestUrl and its bRef an
     * m_2, or the casts throw ClassCastException before any field is set.
     */
    constructor(builder: TaggedHolder) : this(1, null, null) {
        aRef = builder.aRef as RequestUrl
        val headers = builder.bRef as m_2
        bRef = shared.MultiHolder(headers)
    }

    /**
     * Undo-buffer role. aRef is the UndoManager whose stacks commitPending edits. bRef holds the
     * pending edit, starting as event, which record and commitPending read and replace through its
     * value.
     */
    constructor(event: TextEditOperation?, manager: UndoManager) : this(18, null, null) {
        aRef = manager
        bRef = h3_2.d(event)
    }

    /**
     * Emoji support for an EditText. loadFromAttributes reads the view from aRef. setEnabled and
     * onCreateInputConnection cast bRef's target to EmojiHelperImpl.
     */
    constructor(editText: EditText) : this(8, null, null) {
        aRef = editText
        bRef = shared.MultiHolder(editText)
    }

    /**
     * bRef stays null here, so getInputMethodManager fetches the service on first use.
     */
    constructor(view: View) : this(20, null, null) {
        aRef = view
    }

    /**
     * Starts the shared BoundFlags at 0. findOneViewWithinBoundFlags overwrites its bounds and
     * flags for every child it checks, so nothing from one search carries over into the next.
     */
    constructor(callback: ViewBoundsCallback) : this(27, null, null) {
        aRef = callback
        val flags = BoundFlags()
        flags.flags = 0
        bRef = flags
    }

    /**
     * Converts both platform inset bounds once. toString of tag 13 prints them as lower and upper.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(13, null, null) {
        aRef = InsetsCompat.toCompatInsets(bounds.lowerBound)
        bRef = InsetsCompat.toCompatInsets(bounds.upperBound)
    }

    /**
     * Positions the extension iterator on its first entry up front. bRef then always holds the
     * next entry still to write, and it stays null when the message has no extensions, which
     * writeUntil treats as nothing left to write.
     */
    constructor(message: ExtendableMessage) : this(15, null, null) {
        val iterator = (message.extensions.fields.entries as z0).iterator()
        aRef = iterator
        if (iterator.hasNext()) {
            bRef = iterator.next() as Map.Entry<*, *>
        }
    }

    /**
     * Picks the state by tag. Tag 11 gives getId its name-to-id map and counter starting at 0. Tag
     * 24 gives a node vector for clearNodes, and tag 25 a reference vector with a reference queue.
     * Tag 28 gives the map that clearDisappearedFlag reads. Any other tag gets two AtomicLong
     * counters, so an unexpected tag still builds a holder rather than failing.
     */
    constructor(tRef: Int) : this(tRef, null, null) {
        when (tRef) {
            11 -> {
                aRef = ConcurrentHashMap<String, Int>()
                bRef = AtomicInteger(0)
            }
            24 -> aRef = MutableVector(0, arrayOfNulls<LayoutNode>(16))
            25 -> {
                aRef = MutableVector(0, arrayOfNulls<Reference<*>>(16))
                bRef = ReferenceQueue<Any>()
            }
            28 -> {
                aRef = ArrayMapCompat(0)
                bRef = LongSparseMap(null)
            }
            else -> {
                aRef = AtomicLong()
                bRef = AtomicLong()
            }
        }
    }

    /**
     * aRef holds the window's insets controller, and bRef holds the window itself.
     */
    constructor(window: Window, host: windows.InsetsHost) : this(14, null, null) {
        val insetsController = window.insetsController
        tRef = 14
        aRef = insetsController
        bRef = window
    }

    /**
     * aRef and bRef both point at the owner. The state callbacks onStateEntered and onStateExited
     * read it from bRef.
     */
    constructor(owner: StateOwner) : this(9, null, null) {
        bRef = owner
        tRef = 9
        aRef = owner
    }

    companion object {
        @JvmStatic
        fun checkInstantiable(clazz: Class<*>): String? {
            val modifiers = clazz.modifiers

            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + clazz.name
            }

            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + clazz.name + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }

            return null
        }

        @JvmStatic
        fun typeAttributesOf(list: List<*>): h0_2 {
            // An empty list maps to the shared h0_2.n value rather than building a new h0_2 on
            // every call.
            if (list.isEmpty()) {
                return h0_2.n
            }
            return h0_2(list)
        }

        // Notifies every global-position-aware modifier node of an idle, attached node tree.
        @JvmStatic
        fun dispatchOnPositioned(node: LayoutNode) {
            // The modifier walk runs only when the node has position observers, its layout is idle
            // with no pending measure or layout, and it is active and attached. The flag reset and
            // the recursion into children further down run in every case, so each descendant is
            // judged on its own state even when this node is skipped.
            if (node.positionObserverCount > 0) {
                if (node.layoutDelegate.layoutState == LayoutState.Idle && !node.measurePending() &&
                    !node.layoutPending() && !node.deactivated && node.isAttached()
                ) {
                    var current: ModifierNode? = node.nodes.head
                    // The head's aggregateKindSet is tested once before walking. Each visited
                    // node's aggregateKindSet is tested again before moving on to its child, and a
                    // clear 0x100 bit there ends the walk early.
                    if ((current!!.aggregateKindSet and 0x100) != 0) {
                        while (current != null) {
                            if ((current.kindSet and 0x100) != 0) {
                                // optimization is the node currently being visited. ancestors is a
                                // stack of delegates still to visit, created only when a
                                // delegating node has more than one matching delegate.
                                var optimization: ModifierNode? = current
                                var ancestors: MutableVector<ModifierNode?>? = null
                                while (optimization != null) {
                                    if (optimization is GlobalPositionAwareNode) {
                                        // requireCoordinator receives 256, the same value as the
                                        // 0x100 mask used throughout this walk.
                                        optimization.onGloballyPositioned(
                                            NodeHelpers.requireCoordinator(optimization, 256)
                                        )
                                    } else if ((optimization.kindSet and 0x100) != 0 && optimization is DelegatingNode) {
                                        var child = optimization.delegate
                                        var n = 0
                                        while (child != null) {
                                            if ((child.kindSet and 0x100) != 0) {
                                                // The first matching delegate becomes the next node
                                                // to visit. On a second match, that first delegate
                                                // and every later match are pushed onto ancestors,
                                                // and visiting resumes from popOrNull. Example:
                                                // matching delegates A, B and C leave A, B and C on
                                                // the vector and optimization null.
                                                if (++n == 1) {
                                                    optimization = child
                                                } else {
                                                    if (ancestors == null) {
                                                        ancestors = MutableVector(0, arrayOfNulls<ModifierNode>(16))
                                                    }
                                                    if (optimization != null) {
                                                        ancestors.add(optimization)
                                                        optimization = null
                                                    }
                                                    ancestors.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        // With exactly one match, the loop continues straight into
                                        // that delegate. With none, or after several were pushed,
                                        // the next node comes from the vector, and a null result
                                        // ends this chain entry's visit.
                                        if (n == 1) continue
                                    }
                                    optimization = NodeHelpers.popOrNull(ancestors)
                                }
                            }
                            if ((current.aggregateKindSet and 0x100) == 0) break
                            current = current.child
                        }
                    }
                }
            }
            // Cleared even when no dispatch happened above. Then every child is visited
            // recursively, depth first, in the order of the children vector.
            node.needsOnPositionedDispatch = false

            val nodes = node.children()
            val content = nodes.content
            val size = nodes.size
            for (i in 0 until size) dispatchOnPositioned(content[i] as LayoutNode)
        }
    }

    /**
     * Restores through the one-argument function held in bRef, while save uses the SaveFunction
     * held in aRef, so a saver holder needs both fields set.
     */
    override fun restore(value: Any?): Any? {
        return (bRef as (Any?) -> Any?).invoke(value)
    }

    /**
     * Scans children from index toward end, with end excluded, stepping +1 when end is greater and
     * -1 otherwise. For example, index 4 and end -1 visits 4, 3, 2, 1, 0. Orientation 0 measures
     * along x with left and right padding, and any other orientation measures along y. A child
     * matching beginFlags is returned at once. A child matching endFlags is only remembered, and a
     * later match replaces it, so the result is the last endFlags match seen, or null.
     */
    fun findOneViewWithinBoundFlags(index: Int, end: Int, beginFlags: Int, endFlags: Int): View? {
        val state = bRef as BoundFlags
        val provider = aRef as ViewBoundsCallback

        val straightLineStart =
            if (provider.orientation == 0) provider.layoutManager.getPaddingLeft() else provider.layoutManager.getPaddingTop()

        val startAdjustment: Int
        val endAdjustment: Int
        if (provider.orientation == 0) {
            startAdjustment = provider.layoutManager.width
            endAdjustment = provider.layoutManager.getPaddingRight()
        } else {
            startAdjustment = provider.layoutManager.height
            endAdjustment = provider.layoutManager.getPaddingBottom()
        }
        // straightLineEnd is the parent's size minus its end padding. For example, width 1080 with
        // right padding 40 gives 1040. startAdjustment and endAdjustment hold that size and that
        // padding, not child offsets.
        val straightLineEnd = startAdjustment - endAdjustment

        val next = if (end > index) 1 else -1

        var firstFindableNode: View? = null
        var i = index
        while (i != end) {
            val view = provider.layoutManager.getChildAt(i)

            // A child's extent includes its decoration insets and margins on both sides. For
            // example, left 100 with inset 8 and margin 12 gives start 80.
            val start = if (provider.orientation == 0) {
                val left = (view.layoutParams as RecyclerLayoutParams).decorInsets.left
                view.left - left - (view.layoutParams as RecyclerLayoutParams).leftMargin
            } else {
                val top = (view.layoutParams as RecyclerLayoutParams).decorInsets.top
                view.top - top - (view.layoutParams as RecyclerLayoutParams).topMargin
            }

            val childEnd = if (provider.orientation == 0) {
                view.right + (view.layoutParams as RecyclerLayoutParams).decorInsets.right +
                        (view.layoutParams as RecyclerLayoutParams).rightMargin
            } else {
                view.bottom + (view.layoutParams as RecyclerLayoutParams).decorInsets.bottom +
                        (view.layoutParams as RecyclerLayoutParams).bottomMargin
            }

            state.rvStart = straightLineStart
            state.rvEnd = straightLineEnd
            state.childStart = start
            state.childEnd = childEnd

            // A zero flag set skips its test, so passing 0 for beginFlags makes the scan only
            // collect endFlags matches and never return early.
            if (beginFlags != 0) {
                state.flags = beginFlags
                if (state.boundsMatch()) {
                    return view
                }
            }
            if (endFlags != 0) {
                state.flags = endFlags
                if (state.boundsMatch()) {
                    firstFindableNode = view
                }
            }
            i += next
        }
        return firstFindableNode
    }

    override fun getParameter(constructor: TypeConstructorMarker, index: Int): TypeParameterDescriptor {
        return ClassicTypeContextDefaults.getParameter(constructor, index)
    }

    // Moves the pending edit onto the undo stack, trimming it to the capacity.
    fun commitPending() {
        val pendingNode = bRef as x1_2<TextEditOperation?>
        val current = SnapshotScopes.current()
        val function = current?.readObserver()

        // The pending edit is read inside the scope that enterNonObservable returns. The previous
        // scope and its read observer are restored in finally, even if the read throws.
        val oldScope = SnapshotScopes.enterNonObservable(current)
        val event: TextEditOperation?
        try {
            event = pendingNode.value
        } finally {
            SnapshotScopes.restore(current, oldScope, function)
        }

        if (event != null) {
            val buffer = aRef as UndoManager
            val eventStack = buffer.undoStack
            val clearanceList = buffer.redoStack

            // Committing a new edit drops every redo entry first, so the trimming loop below only
            // has to count undo entries.
            clearanceList.clear()
            while (true) {
                val size = eventStack.size
                // Removes the oldest entries until there is room for one more, so the stack never
                // holds more than capacity after the add. For example, with capacity 3 and 3
                // entries, one is removed before adding.
                if (clearanceList.size + size <= buffer.capacity - 1) {
                    break
                }
                ListOps.removeFirst(eventStack)
            }
            eventStack.add(event)
        }
        // The pending slot is cleared in every case, including when it was already empty.
        pendingNode.value = null
    }

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypesPolicy {
        return ClassicTypeContextDefaults.substitutionSupertypePolicy(this, type)
    }

    /**
     * Finds a way to build instances of the token's type, trying these in order: enum set or enum
     * map constructors, then the class's own no-argument constructor, then a default container for
     * collection and map types, and last a reflective creator, used only when allowUnsafe is true.
     * Failures come back as FailingConstructor values carrying the message rather than as
     * exceptions.
     */
    fun getConstructor(typeToken: TypeToken, allowUnsafe: Boolean): ObjectConstructor {
        val type = typeToken.getType()
        val rawType = typeToken.getRawType()
        val instanceCreators = aRef as Map<*, *>
        if (instanceCreators.get(type) != null) {
            throw ClassCastException()
        }
        if (instanceCreators.get(rawType) != null) {
            throw ClassCastException()
        }
        // EnumSet subtypes get tag 0, and exactly EnumMap gets tag 1. Both receive the full type,
        // not only the raw class.
        val assignableFrom = EnumSet::class.java.isAssignableFrom(rawType)
        var constructor: ObjectConstructor? = null
        val enumConstructor: EnumConstructor? = if (assignableFrom) {
            EnumConstructor(type, 0)
        } else if (rawType == EnumMap::class.java) {
            EnumConstructor(type, 1)
        } else {
            null
        }
        if (enumConstructor != null) {
            return enumConstructor
        }
        // bRef must be a list here. checkFilters runs before any reflective constructor lookup.
        GsonTypes.checkFilters(bRef as List<*>)
        val defaultConstructor: ObjectConstructor? = run {
            // Abstract classes and interfaces skip this step. A class without a no-argument
            // constructor falls through to the container checks below.
            if (!Modifier.isAbstract(rawType.modifiers)) {
                val declaredConstructor: Constructor<*>
                try {
                    declaredConstructor = rawType.getDeclaredConstructor()
                } catch (e: NoSuchMethodException) {
                    return@run null
                }
                // Any exception from making the constructor accessible becomes a
                // FailingConstructor with tag 1. Its message carries the constructor's description
                // and the exception's message.
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionHelper.constructorToString(declaredConstructor) +
                            "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                            e.message + ReflectionHelper.troubleshootingSuffix(e)
                }
                if (failure != null) {
                    return@run FailingConstructor(failure, 1)
                }
                return@run ReflectiveCreator(6, declaredConstructor)
            }
            null
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        // Candidates are tried from most general to most specific, so the first concrete class the
        // declared type can hold wins. Example: a declared Set can't hold ArrayList but can hold
        // LinkedHashSet, giving tag 1. A declared Collection already accepts ArrayList, giving tag
        // 0.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                constructor = DefaultContainerConstructor(0)
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                constructor = DefaultContainerConstructor(1)
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                constructor = DefaultContainerConstructor(2)
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                constructor = DefaultContainerConstructor(3)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // A tree map only fits when the key type is String or unknown.
            var stringKeyedTree = false
            if (rawType.isAssignableFrom(LinkedTreeMap::class.java)) {
                stringKeyedTree = true
                // A non-parameterized map type keeps the flag true. Example: Map<String, Int>
                // gives tag 4, while Map<Int, String> falls through to LinkedHashMap and
                // TaggedFactory(26).
                if (type is ParameterizedType) {
                    val actualTypeArguments = type.actualTypeArguments
                    if (actualTypeArguments.size == 0 || GsonTypes.getRawType(actualTypeArguments[0]) != String::class.java) {
                        stringKeyedTree = false
                    }
                }
            }
            if (stringKeyedTree) {
                constructor = DefaultContainerConstructor(4)
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                constructor = TaggedFactory(26)
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                constructor = TaggedFactory(27)
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                constructor = TaggedFactory(28)
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                constructor = TaggedFactory(29)
            }
        }
        if (constructor != null) {
            return constructor
        }
        // Reached when nothing above fits, for example an abstract class or an interface that is
        // neither a collection nor a map. Those get the checkInstantiable message with tag 0.
        val message = checkInstantiable(rawType)
        if (message != null) {
            return FailingConstructor(message, 0)
        }
        // A concrete class without a usable no-argument constructor ends here. It gets a tag 2
        // failure unless allowUnsafe lets ReflectiveCreator try the raw class directly.
        if (!allowUnsafe) {
            val unsafeMessage = "Unable to create instance of " + rawType +
                    "; Register an InstanceCreator or a TypeAdapter for this type."
            return FailingConstructor(unsafeMessage, 2)
        }
        return ReflectiveCreator(7, rawType)
    }

    /**
     * A SimpleTypeMarker counts its own type arguments. Any other list must be an ArgumentList,
     * and anything else throws IllegalStateException naming the value and its class.
     */
    override fun size(arguments: TypeArgumentListMarker): Int {
        if (arguments is SimpleTypeMarker) {
            return ClassicTypeContextDefaults.argumentsCount(arguments)
        }
        if (arguments !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.size
    }

    /**
     * Returns the attributes' default type after replaceArgsWithStars. It falls back to the lazy
     * value in aRef when there is no default type or the replacement gives null, and only holders
     * made from ErasureOptions have that value.
     */
    fun getDefaultType(attributes: ErasureTypeAttributes): x0 {
        val defaultType = attributes.defaultType
        if (defaultType != null) {
            val replaced = TypeUtils.replaceArgsWithStars(defaultType)
            if (replaced != null) {
                return replaced
            }
        }
        return (aRef as LazyValue).value as ErrorType
    }

    override fun argumentsCount(type: KotlinTypeMarker): Int {
        return ClassicTypeContextDefaults.argumentsCount(type)
    }

    /**
     * Looks the pair up through the memoized function in bRef, so repeated calls with an equal
     * parameter and equal attributes reuse the first result.
     */
    fun getErasedUpperBound(typeParameter: TypeParameterDescriptor, typeAttr: ErasureTypeAttributes): w_2 {
        return (bRef as MemoizedFunction).invoke(m0_2(typeParameter, typeAttr)) as w_2
    }

    override fun getType(projection: n0_2): x0 {
        return ClassicTypeContextDefaults.getType(projection)
    }

    /**
     * Gives each class name a number from bRef's counter, starting at 0, in order of first
     * request. The common hit path reads the map without locking. A miss locks the map and reads
     * again, so two threads racing on a new name share one number and the counter moves only once
     * per name. Example: requests for A, B, A yield 0, 1, 0. A null class name throws from the !!
     * assertion.
     */
    fun getId(kClass: ClassRef): Int {
        val typeCounter = aRef as ConcurrentHashMap<String, Int>
        val name = kClass.getName()!!
        val existing = typeCounter.get(name)
        if (existing == null) {
            synchronized(typeCounter) {
                var number = typeCounter.get(name)
                if (number == null) {
                    val next = (bRef as AtomicInteger).getAndIncrement()
                    number = next
                    typeCounter.putIfAbsent(name, next)
                }
                return number
            }
        }
        return existing
    }

    override fun isOldCapturedType(type: CapturedTypeMarker): Boolean {
        return type is CapturedType
    }

    /**
     * A null listener stays null, and number and emoji key listeners come back unchanged. Any
     * other listener is wrapped in a new EmojiKeyListener on each call.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            if (listener is EmojiKeyListener) {
                return listener
            }
            if (listener == null) {
                return null
            }
            if (listener is NumberKeyListener) {
                return listener
            }
            return EmojiKeyListener(listener)
        }
        return listener
    }

    override fun isDenotable(constructor: TypeConstructorMarker): Boolean {
        return ClassicTypeContextDefaults.isDenotable(constructor)
    }

    /**
     * Reads the policy stored by the LayoutNode constructor through bRef's value.
     */
    fun currentPolicy(): NodePolicy = (bRef as x1_2<NodePolicy>).value

    override fun isStarProjection(projection: n0_2): Boolean {
        return ClassicTypeContextDefaults.isStarProjection(projection)
    }

    /**
     * name, description and mainClass are required, so a missing one throws JSONException from
     * getString. Every other field has a fallback. Without a tools array, the tool list is empty
     * and toolsJson is "[]" from the substitute JSONArray.
     */
    @Throws(JSONException::class)
    fun parse(): PluginManifest {
        val json = bRef as JSONObject
        var tools = json.optJSONArray("tools")
        if (tools == null) {
            tools = JSONArray()
        }
        val name = json.getString("name")
        val description = json.getString("description")
        val mainClass = json.getString("mainClass")
        val toolList = ArrayList<Tools>()
        var toolsResult: List<Tools> = toolList
        val toolArray = json.optJSONArray("tools")
        if (toolArray == null) {
            toolsResult = EmptyList.INSTANCE as List<Tools>
        } else {
            val length = toolArray.length()
            for (i in 0 until length) {
                // Array entries that aren't objects are skipped. A tool's missing name or
                // description becomes an empty string, and missing args become an empty JSONObject
                // before conversion.
                val tool = toolArray.optJSONObject(i)
                if (tool != null) {
                    val toolName = tool.optString("toolName", "")
                    val toolDescription = tool.optString("description", "")
                    var args = tool.optJSONObject("args")
                    if (args == null) {
                        args = JSONObject()
                    }
                    Log.d("TOOL MANAGER", "Tool: " + toolName + ", description: " + toolDescription)
                    val map = Converters.toMap(args)
                    toolList.add(Tools(toolName!!, toolDescription!!, map))
                }
            }
        }
        // version and each metaData field default to empty strings. Without a metaData object, the
        // no-argument MetaData is used.
        val version = json.optString("version", "")
        val rawJson = aRef as String
        val metaJson = json.optJSONObject("metaData")
        val metaData: MetaData
        if (metaJson == null) {
            metaData = MetaData()
        } else {
            val author = metaJson.optString("author", "")
            val role = metaJson.optString("role", "")
            val pluginApi = metaJson.optString("pluginApi", "")
            metaData = MetaData(author, role, pluginApi)
        }
        // toolsJson is the serialized tools array exactly as read, not rebuilt from the parsed
        // Tools, so entries skipped above still appear in it.
        val toolsJson = tools.toString()
        return PluginManifest(name, description, mainClass, toolsResult, version, rawJson, metaData, toolsJson)
    }

    override fun getVariance(typeParameter: TypeParameterDescriptor): Int {
        return Converters.convertVariance(typeParameter.variance())
    }

    /**
     * Replaces every header with this name, compared ignoring case, by a single name-and-value
     * pair appended at the end. bRef's b list stores names and values alternately, so a pair
     * occupies indices i and i+1.
     */
    fun set(name: String, value: String?) {
        val namesAndValues = bRef as m_2

        if (name.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (i in name.indices) {
            val char = name[i]
            // Rejects characters at or below 0x1f and at or above 0x7f. Example: a name with a tab
            // at index 2 fails with "Unexpected char 0x09 at 2 in header name".
            if (char <= '\u001f' || char >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header name: %s", char.code, i, name
                    )
                )
            }
        }

        // The null check comes after the name checks, so a bad name is reported even when value is
        // also null.
        if (value == null) {
            throw IllegalArgumentException("value == null")
        }
        for (i in value.indices) {
            val char = value[i]
            if (char <= '\u001f' || char >= '\u007f') {
                throw IllegalArgumentException(
                    String.format(
                        Locale.US,
                        "Unexpected char %#04x at %d in header value: %s", char.code, i, value
                    )
                )
            }
        }

        var i = 0
        // Removing twice at i drops the name and then its value, which has shifted into place.
        // Stepping back by 2 before the usual +2 rechecks the same index for the pair that moved
        // in. Example: [Accept, a, accept, b] with set("ACCEPT", "c") ends as [ACCEPT, c].
        while (i < namesAndValues.b.size) {
            if (name.equals(namesAndValues.b[i] as String, ignoreCase = true)) {
                namesAndValues.b.removeAt(i)
                namesAndValues.b.removeAt(i)
                i -= 2
            }
            i += 2
        }

        // The name is stored exactly as given, while the value is trimmed, and only after it
        // passed validation.
        namesAndValues.b.add(name)
        namesAndValues.b.add(value.trim())
    }

    override fun asSimpleType(type: KotlinTypeMarker): a0_2? {
        return ClassicTypeContextDefaults.asSimpleType(type)
    }

    /**
     * Reads the boolean at index 14 of the text-view style array, defaulting to true when absent.
     * The TypedArray is recycled in finally even if reading throws, and the result is then applied
     * through setEnabled.
     */
    fun loadFromAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val textView = aRef as EditText
        val context = textView.context

        val a: TypedArray = context.obtainStyledAttributes(
            attrs, styles.StyleableArrays.textViewAttrs, defStyleAttr, 0
        )
        val isEmojiCapable: Boolean
        try {
            isEmojiCapable = if (a.hasValue(14)) a.getBoolean(14, true) else true
        } finally {
            a.recycle()
        }
        setEnabled(isEmojiCapable)
    }

    override fun isFlexible(type: KotlinTypeMarker) {
        ClassicTypeContextDefaults.asFlexibleType(type)
    }

    /**
     * A null connection is returned as null. An EmojiInputConnection passes through unchanged, and
     * any other connection is wrapped with the helper's EditText and outAttrs.
     */
    fun onCreateInputConnection(connection: InputConnection?, outAttrs: EditorInfo?): EmojiInputConnection? {
        val helper = bRef as shared.MultiHolder
        var result = connection
        if (result != null) {
            val impl = helper.target as EmojiHelperImpl
            if (result !is EmojiInputConnection) {
                result = EmojiInputConnection(impl.editText as EditText, result, outAttrs)
            }
        }
        return result as EmojiInputConnection?
    }

    override fun asArgumentList(type: SimpleTypeMarker): TypeArgumentListMarker {
        return ClassicTypeContextDefaults.asArgumentList(type)
    }

    /**
     * Result code 0 posts a FontResultRunnable with the loaded typeface to bRef's executor. Any
     * other code posts a ResultRunnable carrying that code instead. Both runnables get the
     * MultiHolder from aRef.
     */
    fun onTypefaceResult(metadata: TypefaceResult) {
        val executor = bRef as CallbackExecutor
        val sharedCaches = aRef as shared.MultiHolder
        val resultCode = metadata.resultCode

        if (resultCode == 0) {
            val typeface = metadata.typeface
            executor.execute(FontResultRunnable(sharedCaches, false, typeface, 2))
            return
        }
        executor.execute(ResultRunnable(resultCode, 1, sharedCaches))
    }

    override fun normalizeType(type: KotlinTypeMarker): x0 {
        return ClassicTypeContextDefaults.normalizeType(type)
    }

    // Merges the edit into the pending one when both are consecutive typing or deleting.
    fun record(event: TextEditOperation) {
        val pendingNode = bRef as x1_2<TextEditOperation?>
        val newText = event.postText

        val current = SnapshotScopes.current()
        val function = current?.readObserver()

        // As in commitPending, the pending edit is read inside the non-observable scope, and the
        // previous scope is restored in finally.
        val oldScope = SnapshotScopes.enterNonObservable(current)
        val nodeEvent: TextEditOperation?
        try {
            nodeEvent = pendingNode.value
        } finally {
            SnapshotScopes.restore(current, oldScope, function)
        }
        // With nothing pending, the new edit simply becomes the pending one and nothing is
        // committed.
        if (nodeEvent == null) {
            pendingNode.value = event
            return
        }

        val lastCanMerge = nodeEvent.canMerge
        val eventRange = nodeEvent.preText
        val eventText = nodeEvent.postText
        val eventStart = nodeEvent.index
        val lastType = nodeEvent.type

        val compressedSample: TextEditOperation?
        if (lastCanMerge) {
            val node = event.canMerge
            val node2 = event.preText
            val node3 = event.index
            if (node) {
                val time = event.timeInMillis
                val lastTime = nodeEvent.timeInMillis
                // Merging needs both edits mergeable, the same edit type, neither text being a
                // line break, and the new edit no earlier than the pending one and under 5000 ms
                // after it. The merged edit keeps the pending edit's time, so the 5000 ms window
                // counts from the first edit of a merged run, not the latest.
                if (time >= lastTime && time - lastTime < 5000 && eventText != "\n" && eventText != "\r\n" &&
                    newText != "\n" && newText != "\r\n" && lastType == event.type
                ) {
                    // Typing merges when the new insertion starts right after the pending text.
                    // Example: pending "ab" at 3 and new "c" at 5 give one insertion "abc" at 3,
                    // keeping the pending preSelection and the new postSelection.
                    if (lastType == TextEditType.Insert && eventText.length + eventStart == node3) {
                        compressedSample = TextEditOperation(
                            nodeEvent.index, "", Strings.concat(eventText, newText),
                            nodeEvent.preSelection, event.postSelection, nodeEvent.timeInMillis
                        )
                    } else if (lastType == TextEditType.Delete && nodeEvent.deletionType() == event.deletionType() &&
                        (nodeEvent.deletionType() == DeletionType.Start || nodeEvent.deletionType() == DeletionType.End)
                    ) {
                        // A deletion that ends where the pending one began puts its text in front.
                        // Example: pending deleted "c" at 5 and the new edit deletes "b" at 4; 1 +
                        // 4 equals 5, so the result deletes "bc" at 4.
                        if (eventStart == node2.length + node3) {
                            compressedSample = TextEditOperation(
                                event.index, Strings.concat(node2, eventRange), "",
                                nodeEvent.preSelection, event.postSelection, nodeEvent.timeInMillis
                            )
                        } else {
                            val startAt = nodeEvent.index
                            // A deletion at the same index appends its text after the pending
                            // text. Example: pending deleted "a" at 2 and the new edit deletes "b"
                            // at 2, giving "ab" at 2.
                            if (startAt == node3) {
                                compressedSample = TextEditOperation(
                                    startAt, Strings.concat(eventRange, node2), "",
                                    nodeEvent.preSelection, event.postSelection, nodeEvent.timeInMillis
                                )
                            } else {
                                compressedSample = null
                            }
                        }
                    } else {
                        compressedSample = null
                    }
                } else {
                    compressedSample = null
                }
            } else {
                compressedSample = null
            }
        } else {
            compressedSample = null
        }
        if (compressedSample != null) {
            pendingNode.value = compressedSample
            return
        }

        // An edit that can't merge first commits the pending edit to the undo stack, then takes
        // its place as the new pending edit.
        commitPending()
        pendingNode.value = event
    }

    override fun isIntersection(constructor: TypeConstructorMarker): Boolean {
        return ClassicTypeContextDefaults.isIntersection(constructor)
    }

    /**
     * Clears only bit 0 of the record's flags, so flags 5 become 4. A view holder with no record
     * leaves everything unchanged.
     */
    fun clearDisappearedFlag(key: ViewHolder) {
        val backingMap = aRef as ArrayMapCompat
        val entry = backingMap.get(key) as InfoRecord? ?: return
        entry.flags = entry.flags and 1.inv()
    }

    override fun typeConstructor(type: SimpleTypeMarker): k0_2 {
        return ClassicTypeContextDefaults.typeConstructor(type)
    }

    /**
     * Looks the service up from the view's context on the first call only and caches it in bRef
     * for later calls.
     */
    fun getInputMethodManager(): InputMethodManager {
        if (bRef == null) {
            bRef = (aRef as View).context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
        }
        return bRef as InputMethodManager
    }

    override fun get(arguments: TypeArgumentListMarker, index: Int): n0_2 {
        if (arguments is SimpleTypeMarker) {
            return ClassicTypeContextDefaults.getArgument(arguments, index)
        }
        if (arguments !is ArgumentList) {
            throw IllegalStateException("unknown type argument list type: $arguments, ${arguments::class}")
        }
        return arguments.get(index) as n0_2
    }

    /**
     * Acts only when the value changes. An existing init callback is removed from the EmojiCompat
     * instance's callbacks under its write lock, which is released in finally. Then the enabled
     * flag is set and, when enabling, processOnEnable runs with the current load state.
     */
    fun setEnabled(isEmojiCapable: Boolean) {
        val processor = ((bRef as shared.MultiHolder).target as EmojiHelperImpl).textWatcher as EmojiTextWatcher

        if (processor.enabled != isEmojiCapable) {
            if (processor.initCallback != null) {
                val repository = EmojiCompat.get()
                val dispatcher = processor.initCallback
                Helpers.checkNotNull(dispatcher, "initCallback cannot be null")
                val repositoryLock = repository.lock
                repositoryLock.writeLock().lock()
                try {
                    repository.initCallbacks.remove(dispatcher)
                } finally {
                    repositoryLock.writeLock().unlock()
                }
            }
            processor.enabled = isEmojiCapable
            if (isEmojiCapable) {
                EmojiTextWatcher.processOnEnable(processor.editText, EmojiCompat.get().loadState())
            }
        }
    }

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? {
        return ClassicTypeContextDefaults.asCapturedType(this, type)
    }

    fun release() {
    }

    override fun isClassTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return ClassicTypeContextDefaults.isClassTypeConstructor(constructor)
    }

    // Erases each upper bound's arguments to star projections unless they survive substitution.
    fun substituteUpperBounds(substitutor: t0_2, bounds: List<*>, attributes: ErasureTypeAttributes): SetBuilder {
        val result = SetBuilder()
        val iterator = bounds.iterator()
        while (iterator.hasNext()) {
            val bound = iterator.next() as w_2
            // Bounds whose declaration is a class get their arguments rebuilt. Bounds declared by
            // a type parameter are replaced by that parameter's own bounds, recursively. A bound
            // with any other declaration adds nothing to the result.
            val declaration = bound.v0().j()
            if (declaration is ClassDescriptor) {
                val visited = attributes.visitedTypeParameters
                val unwrapped = bound.y0()
                val erased: x0
                // When the unwrapped bound is a p_2, its m and n parts are rebuilt separately and
                // d_2.j joins them. A constructor with no parameters, or whose j() is null, is
                // left as it is.
                if (unwrapped is p_2) {
                    var lower = unwrapped.m
                    if (!lower.v0().getParameters().isEmpty() && lower.v0().j() != null) {
                        val parameters = lower.v0().getParameters()
                        val arguments = ArrayList<n0_2>(Iterables.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
                            var argument = ListOps.getOrNull(bound.t0(), parameter.getIndex()) as n0_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            // The bound's argument at the parameter's index is kept only when it
                            // exists, its parameter isn't already visited, and the substitutor's
                            // f().d gives a non-null result for argument.b(). Otherwise
                            // f0_2(parameter) takes its place.
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = f0_2(parameter)
                            }
                            arguments.add(argument)
                        }
                        lower = c_2.p(lower, arguments, null, 2)
                    }
                    var upper = unwrapped.n
                    if (!upper.v0().getParameters().isEmpty() && upper.v0().j() != null) {
                        val parameters = upper.v0().getParameters()
                        val arguments = ArrayList<n0_2>(Iterables.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
                            var argument = ListOps.getOrNull(bound.t0(), parameter.getIndex()) as n0_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = f0_2(parameter)
                            }
                            arguments.add(argument)
                        }
                        upper = c_2.p(upper, arguments, null, 2)
                    }
                    erased = d_2.j(lower, upper)
                } else {
                    if (unwrapped !is a0_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    if (!unwrapped.v0().getParameters().isEmpty() && unwrapped.v0().j() != null) {
                        val parameters = unwrapped.v0().getParameters()
                        val arguments = ArrayList<n0_2>(Iterables.sizeOrDefault(parameters, 10))
                        for (parameter in parameters as Iterable<TypeParameterDescriptor>) {
                            var argument = ListOps.getOrNull(bound.t0(), parameter.getIndex()) as n0_2?
                            val isVisited = visited != null && visited.contains(parameter)
                            if (argument == null || isVisited || substitutor.f().d(argument.b()) == null) {
                                argument = f0_2(parameter)
                            }
                            arguments.add(argument)
                        }
                        erased = c_2.p(unwrapped, arguments, null, 2)
                    } else {
                        erased = unwrapped
                    }
                }
                // The rebuilt type passes through c_2.g together with the unwrapped original, and
                // then through substitutor.g with 3, before it is added.
                result.add(substitutor.g(3, c_2.g(erased, unwrapped)))
            } else if (declaration is TypeParameterDescriptor) {
                val visited = attributes.visitedTypeParameters
                // A type parameter that was already visited yields getDefaultType instead of
                // recursing into its bounds again.
                if (visited != null && visited.contains(declaration)) {
                    result.add(getDefaultType(attributes))
                } else {
                    val upperBounds = declaration.getUpperBounds()
                    result.addAll(substituteUpperBounds(substitutor, upperBounds, attributes))
                }
            }
        }
        return SetBuilders.build(result)
    }

    override fun upperBound(type: p_2): a0_2 {
        return ClassicTypeContextDefaults.upperBound(type)
    }

    // Walks the qualified name chain and splits it into package parts, class parts and a local flag.
    fun splitName(index: Int): Trio {
        val packageParts = LinkedList<String>()
        val classParts = LinkedList<String>()
        var local = false
        var current = index
        while (current != -1) {
            val proto = (bRef as QualifiedNameTable).names.get(current) as QualifiedName
            val strings = aRef as StringTable
            val shortName = strings.strings.get(proto.shortName) as String
            val kind = proto.kind!!
            val ordinal = kind.ordinal
            // Kind ordinal 0 adds a class part, 1 adds a package part, and 2 adds a class part and
            // also marks the name local; other ordinals add nothing. Parts are prepended because
            // the walk runs from the innermost name outward through parentIndex until -1. Example:
            // Inner (0) with parent Outer (0) with parent app (1) gives packages [app] and classes
            // [Outer, Inner].
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        classParts.addFirst(shortName)
                        local = true
                    }
                } else {
                    packageParts.addFirst(shortName)
                }
            } else {
                classParts.addFirst(shortName)
            }
            current = proto.parentIndex
        }
        return Trio(packageParts, classParts, local)
    }

    override fun makeSimpleTypeDefinitelyNotNullOrNotNull(type: SimpleTypeMarker): a0_2 {
        return ClassicTypeContextDefaults.makeSimpleTypeDefinitelyNotNullOrNotNull(type)
    }

    // Writes the extensions with a number below the given one.
    fun writeUntil(end: Int, output: CodedOutput) {
        val iterator = aRef as Iterator<*>
        while (true) {
            val entry = bRef as Map.Entry<*, *>?
            if (entry == null || (entry.key as ExtensionDescriptor).number >= end) {
                return
            }
            val descriptor = (bRef as Map.Entry<*, *>).key as ExtensionDescriptor
            val value = (bRef as Map.Entry<*, *>).value
            val type = descriptor.type
            val number = descriptor.number
            if (descriptor.repeated) {
                // A repeated extension writes every list element with its own tag, one after
                // another.
                for (element in value as List<*>) {
                    // A group is framed by a start tag with wire type 3 and an end tag with wire
                    // type 4 around the message's own fields. Other types write one tag followed
                    // by the bare value.
                    if (type == FieldType.GROUP) {
                        val message = element as MessageLite
                        output.writeTag(number, 3)
                        message.writeTo(output)
                        output.writeTag(number, 4)
                        continue
                    }
                    output.writeTag(number, type.wireType)
                    FieldSet.writeElementNoTag(output, type, element)
                }
            } else if (type == FieldType.GROUP) {
                val message = value as MessageLite
                output.writeTag(number, 3)
                message.writeTo(output)
                output.writeTag(number, 4)
            } else {
                output.writeTag(number, type.wireType)
                FieldSet.writeElementNoTag(output, type, value)
            }
            // Advancing after each write keeps bRef on the next unwritten entry. Null marks the
            // iterator as exhausted, which makes later calls return at once.
            if (iterator.hasNext()) {
                bRef = iterator.next() as Map.Entry<*, *>
                continue
            }
            bRef = null
        }
    }

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): a0_2 {
        return ClassicTypeContextDefaults.withNullability(type, nullable)
    }

    override fun supertypes(constructor: TypeConstructorMarker): Collection<*> {
        return ClassicTypeContextDefaults.supertypes(constructor)
    }

    override fun isLocalClassName(index: Int): Boolean {
        // Uses only the third part of splitName, the local flag.
        return splitName(index).third as Boolean
    }

    override fun save(scope: SaverScope, value: Any?): Any? {
        return (aRef as SaveFunction).invoke(scope, value)
    }

    override fun lowerBound(type: p_2): a0_2 {
        return ClassicTypeContextDefaults.lowerBound(type)
    }

    override fun createFlexibleType(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): x0 {
        return ClassicTypeContextDefaults.createFlexibleType(this, lowerBound, upperBound)
    }

    override fun isIntegerLiteralTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return ClassicTypeContextDefaults.isIntegerLiteralTypeConstructor(constructor)
    }

    override fun isStubType(type: SimpleTypeMarker): Boolean {
        return ClassicTypeContextDefaults.isStubType(type)
    }

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean {
        return ClassicTypeContextDefaults.isMarkedNullable(type)
    }

    /**
     * Both constructors must be k0_2, or require throws IllegalArgumentException. They count as
     * equal when the defaults say so, when bRef's axioms say so, or when aRef's map sends either
     * one to the other. Example: with the map {A to B}, both (A, B) and (B, A) are equal, while
     * (A, C) is not.
     */
    override fun areEqualTypeConstructors(c1: TypeConstructorMarker, c2: TypeConstructorMarker): Boolean {
        require(c1 is k0_2)
        require(c2 is k0_2)
        if (!ClassicTypeContextDefaults.areEqualTypeConstructors(c1, c2)) {
            val matching = aRef as Map<*, *>?
            if (!(bRef as EqualityAxioms).areEqual(c1, c2)) {
                if (matching != null) {
                    val firstMatch = matching.get(c1) as k0_2?
                    val secondMatch = matching.get(c2) as k0_2?
                    if (firstMatch != null && firstMatch == c2 || secondMatch != null && secondMatch == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * State entry and exit are forwarded to the StateOwner in bRef, while progress updates are
     * ignored.
     */
    override fun onStateEntered(state: Int) {
        StateOwner.handleStateEntered(bRef as StateOwner, state)
    }

    override fun lowerType(type: CapturedTypeMarker): x0? {
        return ClassicTypeContextDefaults.lowerType(type)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return ClassicTypeContextDefaults.isProjectionNotNull(type)
    }

    override fun fastCorrespondingSupertypes(type: SimpleTypeMarker): Collection<*>? {
        return ClassicTypeContextDefaults.fastCorrespondingSupertypes(this, type)
    }

    override fun getProjectionVariance(projection: n0_2): Int {
        return ClassicTypeContextDefaults.getProjectionVariance(projection)
    }

    override fun hasRecursiveBounds(typeParameter: TypeParameterDescriptor, selfConstructor: TypeConstructorMarker?): Boolean {
        return ClassicTypeContextDefaults.hasRecursiveBounds(typeParameter, selfConstructor)
    }

    override fun isNothingConstructor(constructor: TypeConstructorMarker): Boolean {
        return ClassicTypeContextDefaults.isNothingConstructor(constructor)
    }

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
        return ClassicTypeContextDefaults.identicalArguments(first, second)
    }

    override fun isNothing(type: SimpleTypeMarker): Boolean {
        // True only for the Nothing constructor when the type isn't nullable, so a nullable
        // Nothing type gives false.
        return ClassicTypeContextDefaults.isNothingConstructor(kotlinTypeConstructor(type)) &&
                !ClassicTypeContextDefaults.isNullableType(type)
    }

    override fun getString(index: Int): String {
        return (aRef as StringTable).strings.get(index) as String
    }

    override fun asFlexibleType(type: KotlinTypeMarker): p_2? {
        return ClassicTypeContextDefaults.asFlexibleType(type)
    }

    override fun isCommonFinalClassConstructor(constructor: TypeConstructorMarker): Boolean {
        return ClassicTypeContextDefaults.isCommonFinalClassConstructor(constructor)
    }

    override fun lowerBoundIfFlexible(type: KotlinTypeMarker): a0_2 {
        // A flexible type yields its lower bound. Any other type must convert to a simple type, or
        // the !! assertion throws NullPointerException.
        val flexible = ClassicTypeContextDefaults.asFlexibleType(type)
        if (flexible != null) {
            val lower = ClassicTypeContextDefaults.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        return ClassicTypeContextDefaults.asSimpleType(type)!!
    }

    override fun getArgument(type: KotlinTypeMarker, index: Int): n0_2 {
        return ClassicTypeContextDefaults.getArgument(type, index)
    }

    override fun asDefinitelyNotNullType(type: SimpleTypeMarker): l_2? {
        return ClassicTypeContextDefaults.asDefinitelyNotNullType(type)
    }

    override fun onStateProgress(state: Int, progress: Float) {}

    override fun captureStatus(type: CapturedTypeMarker): Int {
        return ClassicTypeContextDefaults.captureStatus(type)
    }

    override fun projection(constructor: CapturedConstructorMarker): n0_2 {
        return ClassicTypeContextDefaults.projection(constructor)
    }

    override fun original(type: l_2): a0_2 {
        return ClassicTypeContextDefaults.original(type)
    }

    override fun isRawType(type: KotlinTypeMarker): Boolean {
        return type is RawType
    }

    override fun kotlinTypeConstructor(type: KotlinTypeMarker): k0_2 {
        // A type that isn't simple is reduced to its lower bound first, so a flexible type reports
        // its lower bound's constructor.
        val simpleType = ClassicTypeContextDefaults.asSimpleType(type)
        return ClassicTypeContextDefaults.typeConstructor(simpleType ?: lowerBoundIfFlexible(type))
    }

    override fun isStubTypeForVariableInSubtyping(type: SimpleTypeMarker) {
        ClassicTypeContextDefaults.isStubTypeForVariableInSubtyping(type)
    }

    override fun asTypeArgument(type: KotlinTypeMarker): o0_2 {
        return ClassicTypeContextDefaults.asTypeArgument(type)
    }

    override fun capturedTypeConstructor(type: CapturedTypeMarker): NewCapturedTypeConstructor {
        return ClassicTypeContextDefaults.capturedTypeConstructor(type)
    }

    /**
     * A type with no simple form gives false without any further check; the same rule holds in
     * isCapturedType.
     */
    override fun isDefinitelyNotNullType(type: KotlinTypeMarker): Boolean {
        val simpleType = ClassicTypeContextDefaults.asSimpleType(type)
        return (if (simpleType != null) ClassicTypeContextDefaults.asDefinitelyNotNullType(simpleType) else null) != null
    }

    override fun parametersCount(constructor: TypeConstructorMarker): Int {
        return ClassicTypeContextDefaults.parametersCount(constructor)
    }

    override fun isStubTypeForBuilderInference(type: SimpleTypeMarker) {
        ClassicTypeContextDefaults.isStubTypeForBuilderInference(type)
    }

    /**
     * Joins package parts with "/" and class parts with ".", then puts "/" between the two. A name
     * without package parts is just the class chain. Example: packages [app] and classes [Outer,
     * Inner] give app/Outer.Inner.
     */
    override fun getQualifiedClassName(index: Int): String {
        val parts = splitName(index)
        val packageParts = parts.first as List<*>
        val className = ListOps.joinToString(parts.second as List<*>, ".", null, null, null, 62)
        if (packageParts.isEmpty()) {
            return className
        }
        return ListOps.joinToString(packageParts, "/", null, null, null, 62) + "/" + className
    }

    override fun onStateExited(state: Int) {
        StateOwner.handleStateExited(bRef as StateOwner, state)
    }

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean {
        return ClassicTypeContextDefaults.isIntegerLiteralTypeConstructor(ClassicTypeContextDefaults.typeConstructor(type))
    }

    override fun makeDefinitelyNotNullOrNotNull(type: KotlinTypeMarker): KotlinTypeMarker {
        return ClassicTypeContextDefaults.makeDefinitelyNotNullOrNotNull(this, type)
    }

    /**
     * Mirrors lowerBoundIfFlexible for the upper bound, with the same NullPointerException when
     * the type is neither flexible nor simple.
     */
    override fun upperBoundIfFlexible(type: KotlinTypeMarker): a0_2 {
        val flexible = ClassicTypeContextDefaults.asFlexibleType(type)
        if (flexible != null) {
            val upper = ClassicTypeContextDefaults.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        return ClassicTypeContextDefaults.asSimpleType(type)!!
    }

    /**
     * An empty list throws IllegalStateException, and a single type is returned as it is. For more
     * types, each type's lower bound is collected, using m for a p_2. If c_2.i is true for any
     * type, the result is an error type naming the whole list. Without any p_2, only the lower
     * bounds are intersected. Otherwise c_2.y of every type is intersected too, and d_2.j joins
     * both intersections.
     */
    override fun intersectTypes(types: ArrayList<*>): x0 {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size != 1) {
            val lowerBounds = ArrayList<a0_2>(Iterables.sizeOrDefault(types, 10))
            var hasErrorType = false
            var hasFlexibleTypes = false
            for (type in types as ArrayList<x0>) {
                hasErrorType = hasErrorType || c_2.i(type)
                val lowerBound: a0_2
                if (type is a0_2) {
                    lowerBound = type
                } else {
                    if (type !is p_2) {
                        throw NoWhenBranchMatchedException()
                    }
                    lowerBound = type.m
                    hasFlexibleTypes = true
                }
                lowerBounds.add(lowerBound)
            }
            if (hasErrorType) {
                return ErrorUtils.createErrorType(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            }
            val factory = IntersectionTypeFactory.INSTANCE
            if (!hasFlexibleTypes) {
                return factory.intersectTypes(lowerBounds)
            }
            val upperBounds = ArrayList<a0_2>(Iterables.sizeOrDefault(types, 10))
            for (type in types as ArrayList<x0>) {
                upperBounds.add(c_2.y(type))
            }
            return d_2.j(factory.intersectTypes(lowerBounds), factory.intersectTypes(upperBounds))
        }
        return ListOps.single(types) as x0
    }

    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        val simpleType = ClassicTypeContextDefaults.asSimpleType(type)
        return (if (simpleType != null) ClassicTypeContextDefaults.asCapturedType(this, simpleType) else null) != null
    }

    /**
     * aRef's trace is fetched first but ends up last. When the reader's v is at least 0, the
     * entries from Helpers.traceForGroup for that position are put in front of it; a negative v
     * returns aRef's trace alone.
     */
    override fun trace(group: Int?): List<*> {
        val list = (aRef as GroupTraceSource).trace(null)
        val reader = bRef as b3_2
        val v = reader.v
        if (v < 0) {
            return list
        }
        return ListOps.plus(Helpers.traceForGroup(reader, group, v, reader.D(reader.b, v)), list)
    }

    // Records a change, merging it into the given one when present.
    fun pushChange(change: TextChange?, start: Int, end: Int, lengthDelta: Int) {
        val changes = bRef as MutableVector<TextChange?>
        var size = changes.size
        val offset: Int
        // offset is how far the latest recorded change has moved positions, its end minus its
        // original end, and it maps the new start back to the original text. Example: a last
        // change with end 10 and originalEnd 7 gives offset 3, so a new change with start 12, end
        // 14 and lengthDelta 2 becomes (12, 16) from original (9, 11).
        if (size == 0) {
            offset = 0
        } else {
            if (size == 0) {
                throw NoSuchElementException("MutableVector is empty.")
            }
            size--
            val last = changes.content[size] as TextChange
            offset = last.end - last.originalEnd
        }
        var current = change
        if (current == null) {
            val originalStart = start - offset
            current = TextChange(start, end + lengthDelta, originalStart, end - start + originalStart)
        } else {
            // An existing change is widened to cover start and end, keeping its own gap between
            // end and original end when the end moves, and then shifted by lengthDelta. Example:
            // end 10, originalEnd 8 and a new end 12 give end 12 and originalEnd 10 before the
            // shift. The same object is appended, not a copy.
            if (current.start > start) {
                current.start = start
                current.originalStart = start
            }
            val currentEnd = current.end
            if (end > currentEnd) {
                val endOffset = currentEnd - current.originalEnd
                current.end = end
                current.originalEnd = end - endOffset
            }
            current.end += lengthDelta
        }
        changes.add(current)
    }

    /**
     * Tag 19 prints each change as (originalStart,originalEnd)->(start,end), separated by commas,
     * for example ChangeList(changes=[(9,11)->(12,16)]). Tags without a case fall back to the
     * default object text.
     */
    override fun toString(): String {
        when (tRef) {
            1 -> return "Request{url=" + (aRef as RequestUrl) + "}"
            13 -> return "Bounds{lower=" + (aRef as InsetsCompat) + " upper=" + (bRef as InsetsCompat) + "}"
            16 -> return (aRef as Map<*, *>).toString()
            19 -> {
                val builder = StringBuilder("ChangeList(changes=[")
                val changes = aRef as MutableVector<*>
                val content = changes.content
                val size = changes.size
                for (i in 0 until size) {
                    val change = content[i] as TextChange
                    builder.append("(" + change.originalStart + "," + change.originalEnd + ")->(" + change.start + "," + change.end + ")")
                    if (i < (aRef as MutableVector<*>).size - 1) {
                        builder.append(", ")
                    }
                }
                return builder.append("])").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * True when the lower and upper bounds differ in marked nullability. A type that isn't
     * flexible compares its simple form with itself and gives false.
     */
    override fun hasFlexibleNullability(type: x0): Boolean {
        return ClassicTypeContextDefaults.isMarkedNullable(lowerBoundIfFlexible(type)) !=
                ClassicTypeContextDefaults.isMarkedNullable(upperBoundIfFlexible(type))
    }

    override fun onTypeConstructorUsed(type: SimpleTypeMarker, constructor: TypeConstructorMarker) {}

    /**
     * Resets every stored position to -1 while keeping the array's length, and drops whatever bRef
     * held.
     */
    fun clear() {
        val positions = aRef as IntArray?
        if (positions != null) {
            Arrays.fill(positions, -1)
        }
        bRef = null
    }

    override fun isClassType(type: SimpleTypeMarker): Boolean {
        return ClassicTypeContextDefaults.isClassTypeConstructor(ClassicTypeContextDefaults.typeConstructor(type))
    }

    /**
     * Empties the vector made for tag 24 in place, so the holder keeps the same vector object.
     */
    fun clearNodes() {
        (aRef as MutableVector<*>).clear()
    }

    /**
     * Unwraps a definitely-not-null type to its original. Any other type, or one whose original is
     * null, returns the input unchanged.
     */
    override fun originalIfDefinitelyNotNullable(type: SimpleTypeMarker): SimpleTypeMarker {
        val definitelyNotNull = ClassicTypeContextDefaults.asDefinitelyNotNullType(type)
        if (definitelyNotNull != null) {
            val original = ClassicTypeContextDefaults.original(definitelyNotNull)
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun isTypeParameterTypeConstructor(constructor: TypeConstructorMarker): Boolean {
        return ClassicTypeContextDefaults.isTypeParameterTypeConstructor(constructor)
    }

    /**
     * Out-of-range indices, negative or at least the argument count, give null instead of failing.
     * For example, with two arguments, index 2 returns null.
     */
    override fun getArgumentOrNull(type: SimpleTypeMarker, index: Int): n0_2? {
        if (index >= 0 && index < ClassicTypeContextDefaults.argumentsCount(type)) {
            return ClassicTypeContextDefaults.getArgument(type, index)
        }
        return null
    }

    // Grows the position array, filling new slots with -1.
    fun ensureSize(position: Int) {
        val positions = aRef as IntArray?
        if (positions == null) {
            // The first array gets max(position, 10) + 1 slots, for example 11 for position 4 and
            // 26 for position 25.
            val created = IntArray(Math.max(position, 10) + 1)
            aRef = created
            Arrays.fill(created, -1)
            return
        }
        // Growth doubles the length until it exceeds position, copies the old entries, and fills
        // only the new tail with -1. For example, length 11 and position 30 grow to 22 and then
        // 44.
        if (position >= positions.size) {
            var length = positions.size
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            aRef = grown
            System.arraycopy(positions, 0, grown, 0, positions.size)
            Arrays.fill(grown, positions.size, grown.size, -1)
        }
    }
}
