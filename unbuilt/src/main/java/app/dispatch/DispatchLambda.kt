/*
 * Resolves one of many unrelated behaviors from an integer case number, using two captured values
 * and the single invoke argument. The case number picks the branch, and the branch decides what
 * the two captured values must be cast to. Some branches compute lookups: declaration and class
 * descriptors, type entries by index, annotation applicability, focus matches and accessor lists.
 * Others only act and return Unit: they dispatch touch events, record draw-scope values, place
 * items with layers, register or remove callbacks, dispose input sessions and fail pending
 * data-store updates. No state is kept between calls beyond what the captured objects themselves
 * hold.
 */
package app.dispatch

import android.content.Context
import android.graphics.Rect
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View

import androidx.compose.foundation.layout.m2_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.b_2
import androidx.lifecycle.z0

import java.util.concurrent.CancellationException

import kotlin.jvm.internal.Lambda

import measure.PlaceableItem
import measure.Placement

/**
 * Each instance fixes caseIndex, captured1 and captured2 at construction. A captured value whose
 * type doesn't match what its branch casts to fails with ClassCastException only when invoke runs,
 * not when the object is built.
 */
class DispatchLambda(
    val caseIndex: Int,
    val captured1: Any?,
    val captured2: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Returns whatever the chosen branch evaluates to: a found object, null when a lookup misses,
     * a Boolean, or Unit for branches run only for their side effects. Case 13 leaves invoke
     * through an explicit return from inside its loop.
     */
    override fun invoke(arg: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val name = arg as names.Identifier
                val state = captured1 as app.task.StateHolder
                ((state.entries as LinkedHashMap<Any?, Any?>)[name] as source.Declaration?)?.let { declaration ->
                    val owner = captured2 as ModuleContext
                    val context = owner.context
                    descriptors.DescriptorFactory.create(
                        (context.components as deserialization.DeserializationComponents).storage, owner, name,
                        state.store as storage.Memo,
                        DeferredSupplier(
                            (context.components as deserialization.DeserializationComponents).storage,
                            SourceLambda(0, owner, declaration)
                        ),
                        model.ModifierFlag.NONE
                    )
                }
            }
            1 -> {
                val intValue = (arg as Number).toInt()
                val table = captured1 as typeinfo.IndexedTable?
                (table?.byIndex?.get(intValue) as typeinfo.TypeEntry?) ?: run {
                    val entries = captured2 as Array<typeinfo.TypeEntry>
                    if (intValue in 0..entries.size - 1) entries[intValue] else typeinfo.TypeEntry.NONE
                }
            }
            2 -> {
                val typeContext = captured1 as typeinfo.TypeContext
                val type = (captured2 as typeinfo.TypeHolder).type
                val annotation = arg as javamodel.Annotated
                // Yields true straight away for a forced AnnotationInfo, or for any AnnotationInfo
                // while the context applies to TYPE_PARAMETER_BOUNDS. Otherwise true needs three
                // things: a non-null type, a classifier that maps to a primitive type, and a
                // TARGET argument whose enum names include "TYPE".
                if (annotation is resolve.AnnotationInfo
                    && (annotation.forced
                        || typeContext.applicability as annotations.ApplicabilityKind == annotations.ApplicabilityKind.TYPE_PARAMETER_BOUNDS)
                ) {
                    true
                } else if (type != null) {
                    val classifier = (type as kotlin.reflect.jvm.internal.impl.types.w_2).v0().j()
                    classifier != null && builtins.BuiltInNames.primitiveTypeOf(classifier) != null
                        && annotations.AnnotationUtils.findArgument(annotation, builtins.SpecialNames.TARGET)
                            ?.let { annotations.AnnotationUtils.enumNames(it, false).any { t -> t == "TYPE" } } == true
                } else false
            }
            3 -> {
                val event = arg as MotionEvent
                val filter = captured2 as input.StateSupplier
                // Only ACTION_DOWN stores the listener's Boolean result as Dispatching or
                // NotDispatching. Later events of the gesture still reach the listener, but their
                // result is dropped, so dispatchResult keeps the value set on the down event.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val listener = filter.listener()
                    (captured1 as app.task.StateHolder).dispatchResult =
                        if ((listener as input.Listener).invoke(event) as Boolean) input.DispatchState.Dispatching
                        else input.DispatchState.NotDispatching
                } else {
                    (filter.listener() as input.Listener).invoke(event)
                }
                kotlin.Unit
            }
            4 -> {
                val scope = arg as nodes.DrawScope
                val layoutState = captured1 as measure.LayoutState
                // Nothing is recorded unless at least one side is present.
                if (layoutState.sideState.sides.count() > 0) {
                    // Packed size: width in the high 32 bits, height in the low 32 bits.
                    val packedSize = scope.coordinates().packedSize()
                    val values = (captured2 as measure.MeasureState).values
                    // Example: packedSize 0x0000006400000032 gives width 100 and height 50.
                    val width = (packedSize shr 32).toInt()
                    val height = (packedSize and 4294967295L).toInt()
                    for (side in b_2.b) {
                        // The double bang throws a NullPointerException if values has no entry for
                        // a side.
                        val sideValues = values.get(side)!! as measure.SideValues
                        val sideEntry = side as measure.SideEntry
                        // Per side the order is fixed: the first line, then the extra first and
                        // extra last lines only while hasExtra holds, and the last line at the
                        // end.
                        b_2.a(scope, sideEntry.firstLine, sideValues.firstKey, width, height)
                        if (sideValues.hasExtra.value as Boolean) {
                            b_2.a(scope, sideValues.extraFirstLine, sideValues.extraFirstKey, width, height)
                            b_2.a(scope, sideValues.extraLastLine, sideValues.extraLastKey, width, height)
                        }
                        b_2.a(scope, sideEntry.lastLine, sideValues.lastKey, width, height)
                    }
                    if (layoutState.sideState.rects.isNotEmpty()) {
                        val rects = layoutState.sideState.rects
                        val content = rects.content
                        val size = rects.size
                        for (i in 0 until size) {
                            val state = content[i] as MutableState
                            // rectKeys is indexed in step with rects, so it needs at least
                            // rects.size entries. The four edges of each rect are recorded under
                            // that rect's own keys.
                            val keys = layoutState.sideState.rectKeys[i] as measure.RectKeys
                            val rect = state.value as Rect
                            scope.record(keys.leftKey(), rect.left)
                            scope.record(keys.topKey(), rect.top)
                            scope.record(keys.rightKey(), rect.right)
                            scope.record(keys.bottomKey(), rect.bottom)
                        }
                    }
                }
                kotlin.Unit
            }
            5 -> {
                (arg as Placement).placeWithLayer(captured1 as PlaceableItem, 0, 0, (captured2 as transitions.LayerSource).state.layerBlock())
                kotlin.Unit
            }
            6 -> {
                val items = arg as modifiers.ItemsHolder
                (captured1 as nodes.NodeOwner).update(items.combine(captured2 as modifiers.ItemsHolder))
                kotlin.Unit
            }
            7 -> {
                val ctx = captured1 as Context
                // Callbacks are registered on the application context rather than the given
                // context, so they are tied to the application's lifetime. The branch returns what
                // m2_2 returns for 10, the context and the callbacks.
                ctx.applicationContext.registerComponentCallbacks(captured2 as platform.ComponentCallbacks)
                m2_2(10, ctx, captured2)
            }
            8 -> {
                val ctx = captured1 as Context
                // Same as case 7 but with ResourceCallbacks, and 11 is passed to m2_2.
                ctx.applicationContext.registerComponentCallbacks(captured2 as platform.ResourceCallbacks)
                m2_2(11, ctx, captured2)
            }
            9 -> {
                val host = captured1 as platform.InputHost
                // Builds a new session for the host, with the adapter wrapped in a NodeLambda of
                // case 1.
                platform.InputSession(host, nodes.NodeLambda(1, captured2 as platform.InputServiceAdapter))
            }
            10 -> {
                val session = captured1 as platform.InputSession
                // Marking the session disposed, closing connections and clearing the list all
                // happen under session.lock, so they form one step for any code that also locks
                // it.
                synchronized(session.lock) {
                    session.disposed = true
                    val connections = session.connections
                    val content = connections.content
                    val size = connections.size
                    for (i in 0 until size) {
                        // Weak entries that were already collected, and holders with no
                        // connection, are skipped. The connection field is nulled after closing so
                        // the holder no longer refers to it.
                        val holder = (content[i] as nodes.WeakEntry).get() as textinput.ConnectionHolder?
                        if (holder != null) {
                            val connection = holder.connection
                            if (connection != null) {
                                holder.close(connection)
                                holder.connection = null
                            }
                        }
                    }
                    session.connections.clear()
                }
                // The adapter's pending value and queue are reset after the lock is released.
                val inputChannels = (captured2 as platform.InputServiceAdapter).channels
                inputChannels.pending.set(null)
                inputChannels.queue.reset()
                kotlin.Unit
            }
            11 -> {
                val scheduler = captured1 as platform.FrameScheduler
                val frameListener = captured2 as platform.FrameListener
                // Removal happens under the scheduler's lock.
                synchronized(scheduler.lock) { scheduler.callbacks.remove(frameListener) }
                kotlin.Unit
            }
            12 -> {
                ((captured1 as androidx.compose.runtime.z1_2).m as Choreographer)
                    .removeFrameCallback(captured2 as platform.FrameListener)
                kotlin.Unit
            }
            13 -> {
                var view = arg as View
                val root = captured1 as View
                // Searches for the view whose id equals the starting view's nextFocusForwardId.
                val search = platform.FocusSearch(view.nextFocusForwardId, 1)
                var child: View? = null
                // Walk up from the view until the forward-focus target is found or the root is reached.
                while (true) {
                    // On each retry the view searched last is passed as child, together with its
                    // parent as the new starting point.
                    child = platform.FocusUtils.findInTree(view, search, child)
                    // The walk climbs only while nothing is found, the current view is not the
                    // root, and the parent is a View. It ends at the root, at a non-View parent,
                    // or at the first match.
                    if (child == null && view !== root) {
                        val parent = view.parent
                        if (parent != null && parent is View) {
                            child = view
                            view = parent
                            continue
                        }
                    }
                    // Returns whether the match is the captured view. If nothing is found and the
                    // captured view is null, this is true.
                    return child === (captured2 as View?)
                }
            }
            14 -> {
                val ownerHolder = arg as platform.OwnerHolder
                val content = captured2 as functions.ComposableLambda2
                val wrapper = captured1 as platform.CompositionWrapper
                // A disposed wrapper ignores the call entirely. Otherwise the content is always
                // stored in lastContent.
                if (!wrapper.disposed) {
                    val lifecycle = ownerHolder.lifecycleOwner.lifecycle
                    wrapper.lastContent = content
                    // On the first call the lifecycle is remembered and passed the wrapper through
                    // its a method. On later calls the content is handed to original.a only when
                    // the lifecycle's c compares at or above CREATED.
                    if (wrapper.addedLifecycle == null) {
                        wrapper.addedLifecycle = lifecycle
                        lifecycle.a(wrapper)
                    } else if ((lifecycle as androidx.lifecycle.x_2).c.compareTo(androidx.lifecycle.p_2.CREATED) >= 0) {
                        wrapper.original.a(
                            compose.ComponentHolder(platform.CompositionContent(wrapper, content), true, 1330788943)
                        )
                    }
                }
                kotlin.Unit
            }
            15 -> {
                val popupLayout = captured1 as popup.Popup
                popupLayout.setPositionProvider(captured2 as popup.PositionProvider)
                // Refresh runs after the provider is set, so it sees the new provider. A new
                // PopupResult is returned.
                popupLayout.refresh()
                popup.PopupResult()
            }
            16 -> {
                (arg as Placement).placeWithLayer(captured1 as PlaceableItem, 0, 0, (captured2 as modifiers.Measurements).layerBlock)
                kotlin.Unit
            }
            17 -> {
                val cause = arg as Throwable?
                (captured1 as platform.ErrorHandler).invoke(cause)
                // The handler is told of the cause before the channel is closed with it.
                val channel = (captured2 as app.task.StateHolder).store as channels.MessageChannel
                channel.close(cause, false)
                // Drains every message still queued after closing and completes each ack as a
                // failure. The loop stops at the first poll that yields no value.
                do {
                    val message = channels.ChannelResults.valueOrNull(channel.poll())
                    val result = message?.let {
                        val ack = (it as datastore.UpdateMessage).ack
                        val failure = cause
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        ack.complete(jobs.CompletedFailure(failure, false))
                        kotlin.Unit
                    }
                } while (result != null)
                kotlin.Unit
            }
            18 -> {
                val change = arg as events.Change
                // Returns the captured target only when the dispatch function accepts the change.
                // Otherwise null.
                if ((captured1 as datapack.DispatchFunction).invoke(change) as Boolean) captured2 as targets.ChangeTarget?
                else null
            }
            19 -> {
                // Places at (0, 0) with the LayerNode's layer block, passing 4 as the final
                // argument.
                Placement.placeWithLayerDefault(arg as Placement, captured1 as PlaceableItem, 0, 0, (captured2 as graphics.LayerNode).layerBlock, 4)
                kotlin.Unit
            }
            20 -> {
                // Same as case 19, but the layer block comes from the ShapeNode.
                Placement.placeWithLayerDefault(arg as Placement, captured1 as PlaceableItem, 0, 0, (captured2 as graphics.ShapeNode).layerBlock, 4)
                kotlin.Unit
            }
            21 -> {
                val accessorName = arg as names.Identifier
                val scope = captured2 as resolve.ClassScope
                val property = captured1 as descriptors.Property
                // A name matching the captured property gives a one-element list. Any other name
                // gives the scope's property accessors followed by its function accessors.
                if (property.name == accessorName) support.Builders.listOf(property)
                else app.tasks.Collections2.plus(
                    resolve.ClassScope.propertyAccessors(scope, accessorName),
                    resolve.ClassScope.functionAccessors(scope, accessorName)
                )
            }
            22 -> {
                val name = arg as names.Identifier
                val context = captured2 as z0
                val scope = captured1 as resolve.ClassScope
                val nestedNames = scope.nestedClassNames
                val owner = scope.ownerDescriptor
                // Tries three sources in order: nested class names, then generated names, then
                // fields by name. The first set that contains the name decides the result.
                if ((nestedNames.invoke() as Set<Any?>).contains(name)) {
                    val finder = (context.m as components.JavaResolverComponents).classFinder
                    // The double bang throws if the owner has no class id.
                    val classId = descriptorutil.DescriptorIds.classIdOf(owner)!!.child(name)
                    val packageName = classId.packageName()
                    val relative = text.Strings.replaceChar(classId.relativeName().asString(), '.', '$')
                    // Example: package a.b with relative name Outer.Inner loads "a.b.Outer$Inner".
                    // In the root package it loads "Outer$Inner". A class that fails to load gives
                    // null.
                    val className = if (!packageName.isRoot()) packageName.asString() + "." + relative else relative
                    val reflectClass = loading.ClassLoading.tryLoad(finder.classLoader, className)?.let { reflection.ReflectClass(it) }
                    reflectClass?.let {
                        resolve.ClassLikeDescriptor(context, owner, it, null)
                    }
                } else if ((scope.generatedNames.invoke() as Set<Any?>).contains(name)) {
                    val builder = support.Builders.newListBuilder()
                    (context.m as components.JavaResolverComponents).syntheticPartsProvider.generateNestedClass(owner, name, builder, context)
                    val generated = support.Builders.buildList(builder)
                    // Zero generated classes give null, one gives that class, and more than one is
                    // an error.
                    when (generated.count()) {
                        0 -> null
                        1 -> app.tasks.Collections2.single(generated) as model.ClassDescriptor
                        else -> throw IllegalStateException("Multiple classes with same name are generated: $generated".toString())
                    }
                } else
                    ((scope.fieldsByName.invoke() as Map<Any?, Any?>)[name] as reflection.ReflectProperty?)?.let { property ->
                        val resolverComponents = context.m as components.JavaResolverComponents
                        // The descriptor is built from the field with that name. A name matching
                        // none of the three sources gives null.
                        descriptors.DescriptorFactory.create(
                            resolverComponents.storage, scope.ownerDescriptor, name,
                            storage.Memo(
                                resolverComponents.storage as storage.LockedStorage,
                                resolve.ScopeSupplier(scope, 2)
                            ),
                            lazyannotations.LazyAnnotations.of(context, property),
                            resolverComponents.sourceFactory.sourceOf(property)
                        )
                    }
            }
            else -> {
                // Resolves a class named by the request inside the resolver state's package
                // fragment.
                val request = arg as resolve.Request
                val context = captured2 as z0
                val resolverComponents = context.m as components.JavaResolverComponents
                val resolverState = captured1 as resolve.ResolverState
                val stateContext = resolverState.context
                val packageFragment = resolverState.packageFragment
                val packageFqName = packageFragment.fqName
                val requestName = request.name
                val classId = names.ClassId(packageFqName, requestName)
                var knownClass = request.knownClass
                // Without a known class, the binary finder is asked by ClassId. With one, that
                // class is loaded by its fq name and read as a Kotlin class; the result is null if
                // loading or reading fails.
                val found = if (knownClass == null) {
                    val finder = resolverComponents.binaryClassFinder
                    finder.findKotlinClass(classId, metadata.JvmVersion.CURRENT)
                } else {
                    val finder = resolverComponents.binaryClassFinder
                    val className = knownClass.fqName().asString()
                    loading.ClassLoading.tryLoad(finder.classLoader, className)?.let {
                        support.Builders.readKotlinClass(it)?.let { kotlinClass -> common.TaggedValue(15, kotlinClass) }
                    }
                }
                val kotlinClass = found?.target as kotlinclasses.ClassRef?
                val classIdOfClass = kotlinClass?.let { reflection.ClassIdMapper.classIdOf(it.klass) }
                // Because && binds tighter than ||, the branch goes on when no class id was
                // derived, or when the class is top-level and not local. A nested or local class
                // gives null.
                if (classIdOfClass == null || classIdOfClass.relative.parent().isRoot() && !classIdOfClass.isLocal) {
                    val result = if (kotlinClass == null) resolve.Absent.VALUE else
                        if ((kotlinClass.header.kind as headers.ClassKind) == headers.ClassKind.CLASS) {
                            val resolver = (stateContext.m as components.JavaResolverComponents).descriptorResolver
                            resolver.readClassData(kotlinClass)?.let {
                                resolver.components().classDeserializer.deserializeClass(
                                    reflection.ClassIdMapper.classIdOf(kotlinClass.klass), it
                                )
                            }?.let { resolve.Resolved(it) } ?: resolve.Absent.VALUE
                        } else resolve.Unknown.VALUE
                    when (result) {
                        is resolve.Resolved -> result.descriptor
                        is resolve.Absent -> {
                            // On Absent with no known class, the class is loaded by its binary
                            // name, built as in case 22.
                            if (knownClass == null) {
                                val finder = resolverComponents.classFinder
                                val packageName = classId.packageName()
                                val relative = text.Strings.replaceChar(classId.relativeName().asString(), '.', '$')
                                val className = if (!packageName.isRoot()) packageName.asString() + "." + relative else relative
                                knownClass = loading.ClassLoading.tryLoad(finder.classLoader, className)?.let { reflection.ReflectClass(it) }
                            }
                            val fqName = knownClass?.fqName()
                            // The fallback is accepted only if the class's parent fq name equals
                            // the fragment's. Example: fragment a.b accepts a.b.C but rejects
                            // a.b.c.D.
                            if (fqName == null || fqName.isRoot() || fqName.parent() != packageFragment.fqName) null
                            else resolve.ClassLikeDescriptor(context, packageFragment, knownClass, null)
                        }
                        is resolve.Unknown -> null
                    }
                } else null
            }
        }
    }
}
