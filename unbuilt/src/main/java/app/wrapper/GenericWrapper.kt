/*
 * Multi-purpose wrapper whose behaviour depends on the object held in target; each method casts
 * target to the type it expects and throws if another type is held. As a descriptor visitor it
 * builds reflection objects for functions and properties. As a copy builder its setters change
 * nothing and build returns target. Other methods map points through a float matrix, handle hover
 * on a cascading popup, lock a ReentrantLock, transform a DelayedTask's drawing, hand over an
 * input stream and write outbound stream headers.
 */
package app.wrapper

import android.os.SystemClock
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.compose.runtime.k2_2
import androidx.fragment.app.m_2

import annotations.AnnotationSet

import listlayout.MeasureResult
import listlayout.PrefetchItem
import listlayout.ProgressSetter

import metadata.Headers

import checks.ParamChecks

import common.UnitValue

import canvas.DrawTarget

import reflectimpl.ContainerImpl
import reflectimpl.FunctionImpl
import reflectimpl.MutableProperty0Impl
import reflectimpl.MutableProperty1Impl
import reflectimpl.MutableProperty2Impl
import reflectimpl.Property0Impl
import reflectimpl.Property1Impl
import reflectimpl.Property2Impl

import geometry.PointMapper

import graphics.GraphicsErrors
import graphics.Matrices

import io.grpc.internal.p2_2
import io.grpc.internal.w2_2

import java.io.InputStream
import java.util.concurrent.locks.ReentrantLock

import popup.MenuHoverListener

import menu.CascadingPopup
import menu.MenuItemModel
import menu.MenuModel
import menu.PopupEntry

import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.types.w_2

import naming.Identifier

import descriptors.CopyBuilder
import descriptors.DeclarationContainer
import descriptors.DescriptorHandler
import descriptors.DescriptorVisitor
import descriptors.FunctionDescriptor
import descriptors.Visibility

import measure.MeasureLogger

import descriptorimpl.ClassDescriptorImpl
import descriptorimpl.ConstructorDescriptorImpl
import descriptorimpl.ModuleDescriptorImpl
import descriptorimpl.PackageFragmentDescriptor
import descriptorimpl.PackageViewDescriptor
import descriptorimpl.PropertyDescriptorImpl
import descriptorimpl.PropertyGetterDescriptor
import descriptorimpl.PropertySetterDescriptor
import descriptorimpl.ReceiverParameterDescriptor
import descriptorimpl.TypeAliasDescriptor
import descriptorimpl.TypeParameterDescriptorImpl

import scripts.ScriptDescriptor

import functions.SimpleFunction

import support.SnapshotScope
import support.Tracer

import sync.Lockable

import transport.OutboundStream
import transport.StreamWriter

import encoding.ByteEncoding

import scopes.MemberScope

import textview.TextViewHelper

import units.Density

import util.Offsets

import app.task.DelayedTask

import app.core.TaggedHolder

/**
 * kind is fixed at construction and only toString reads it (14 for header pairs, 16 for scope
 * contents); target is mutable, and only takeStream clears it.
 */
public open class GenericWrapper(val kind : Int, var target : Any?) : Lockable,
  CopyBuilder, DescriptorHandler, PointMapper, DescriptorVisitor, w2_2, MenuHoverListener {
  public constructor() : this(19, SnapshotScope()) {}
  /**
   * Kind 14 keeps the source's b entries as an array, which toString prints as name/value pairs.
   */
  public constructor(source : m_2) : this(14, source.b.toTypedArray()) {}
    /**
     * The density, logger and draw target are not stored; only a new DelayedTask is kept as
     * target.
     */
    public constructor(density: Density, logger: MeasureLogger, drawTarget: DrawTarget) : this(7, DelayedTask(4)) {}
  public constructor(element : TextView) : this(9, TextViewHelper(element)) {}
  public constructor(captureDevice : EditText) : this(8, TaggedHolder(captureDevice)) {}
  /**
   * Leaves target null, so every method that casts target throws until target is assigned.
   */
  public constructor(kind : Int) : this(kind, null) {}

  /**
   * Packs x and y, maps them with target as the matrix, then unpacks the two results and repacks
   * them through Offsets.pack.
   */
  override public fun mapPoint(x: Float, y: Float) : Long {
    val address = target as FloatArray
    // both floats packed into one Long: x in the high half, y in the low half
    var packed = (x.toRawBits().toLong()) shl 32 or (y.toRawBits().toLong() and 0xFFFFFFFFL)
    val result = Matrices.map(packed, address)
    // Shifting right by 32 and masking recovers x from the high half; masking alone gives y from
    // the low half.
    val mappedX = Float.fromBits(((result shr 32) and 0xFFFFFFFFL).toInt()) 
    val mappedY = Float.fromBits((result and 0xFFFFFFFFL).toInt()) 
    return Offsets.pack(mappedX, mappedY)
  }

  /**
   * This and the other set methods return this without storing their argument; setKind and
   * setModality only run a parameter check first.
   */
  override public fun setSignatureChange() : CopyBuilder{
    return this
  }

  override public fun setDropOriginal() : CopyBuilder{ return this }

  /**
   * Constructors, property getters and property setters are all handled as functions and produce a
   * FunctionImpl.
   */
  override public fun visitConstructorDescriptor(descriptor : ConstructorDescriptorImpl, data : Any?) : Any? = visitFunctionDescriptor(descriptor, data)

  /**
   * Visits for scripts, classes, packages, modules, type parameters, type aliases and receiver
   * parameters all return null.
   */
  override public fun visitScriptDescriptor(descriptor : ScriptDescriptor, data : Any?) : Any? { return null }

  override public fun setReceiverParameter(parameter: ReceiverParameterDescriptor) : CopyBuilder { return this }

  override public fun setHiddenForResolution() : CopyBuilder{
    return this
  }

  override public fun setPreserveSource() : CopyBuilder{
    return this
  }

  /**
   * Only callbacks posted with this menu as their token are removed, so those posted for other
   * menus stay queued.
   */
  override public fun onHoverExit(menu: MenuModel, item: MenuItem) {
    val popup = target as CascadingPopup
    popup.handler.removeCallbacksAndMessages(menu)
  }

  /**
   * Returns target cast to SimpleFunction; none of the setters above change it.
   */
  override public fun build(): FunctionDescriptor {
    return target as SimpleFunction
  }

  override public fun setName(name: Identifier) : CopyBuilder { return this }

  override public fun setParameters(list: List<Any?>) : CopyBuilder { return this }

  override public fun visitPropertyGetterDescriptor(descriptor: PropertyGetterDescriptor, data: Any?) : Any? = visitFunctionDescriptor(descriptor, data)

  override public fun setVisibility(visibility: Visibility) : CopyBuilder { return this }

  override public fun setHiddenForSignatureClash() : CopyBuilder{ return this }

  override public fun visitPackageViewDescriptor(data: Any?, descriptor: PackageViewDescriptor) : Any? { return null }

  override public fun visitClassDescriptor(descriptor: ClassDescriptorImpl, data: Any?) : Any? { return null }

  override public fun visitPropertyDescriptor(descriptor : PropertyDescriptorImpl, data : Any?) : Any? { 
    // data must be a UnitValue or the cast throws; its value is not used afterwards.
    var ignored = data as UnitValue
    val extensionReceiverParameter = target as ContainerImpl
    // number of receivers decides between the 0, 1 and 2 receiver property kinds
    val ordinal = (if(descriptor.extensionReceiver != null) 1 else 0) + (if(descriptor.dispatchReceiver != null) 1 else 0)
    
    // For example, a var with both an extension and a dispatch receiver has ordinal 2 and yields
    // MutableProperty2Impl.
    if (descriptor.isVar) {
      if(ordinal == 0){
        return MutableProperty0Impl(extensionReceiverParameter, descriptor)
      }
      if(ordinal == 1){
        return MutableProperty1Impl(extensionReceiverParameter, descriptor)
      }
      if(ordinal == 2) {
        return MutableProperty2Impl(extensionReceiverParameter, descriptor)
      }
    } else {
      if(ordinal == 0)
        return Property0Impl(extensionReceiverParameter, descriptor)

      if(ordinal == 1)
        return Property1Impl(extensionReceiverParameter, descriptor)

      if(ordinal == 2) {
        return Property2Impl(extensionReceiverParameter, descriptor)
      }
    }
    throw KotlinReflectionInternalError("Unsupported property: $descriptor")
  }

  override public fun visitFunctionDescriptor(descriptor: FunctionDescriptor, data: Any?) : Any? {
    // data is only cast, never read
    val ignored = data as UnitValue
    // target serves as the container, so this visitor must be built with a ContainerImpl.
    return FunctionImpl(target as ContainerImpl, descriptor)
  }

  /**
   * lock and unlock must be paired on the same thread; ReentrantLock.unlock throws
   * IllegalMonitorStateException if the calling thread does not hold the lock.
   */
  override public fun lock() {
      val lock = target as ReentrantLock
      lock.lock()
  }

  override public fun setSynthesized() : CopyBuilder{ return this }

  override public fun setKind(kind: Int) : CopyBuilder {
    // The value is checked and then dropped; the builder is returned unchanged.
    ParamChecks.checkParameter(kind, "kind")
    return this 
  }

  override public fun visitTypeParameterDescriptor(descriptor: TypeParameterDescriptorImpl, data: Any?) : Any? { return null }

  override public fun onHoverEnter(element: MenuModel, memberData: MenuItemModel) {
    val proc = target as CascadingPopup
    // A null token removes every pending callback and message on the handler, not only those for
    // this menu.
    proc.handler.removeCallbacksAndMessages(null)

    val list = proc.entries
    for(i in 0 until list.size) {
      if(element === (list[i] as PopupEntry).menu){
        // The last entry has no successor, so next is null for it.
        val next = if (i + 1 < list.size) list[i + 1] as PopupEntry else null
        // Posted with element as its token, so onHoverExit for the same menu can remove it before
        // the 200 ms delay runs out.
        proc.handler.postAtTime(io.grpc.internal.a_2(this, next, memberData, element, 4), element, SystemClock.uptimeMillis() + 200L)
        // Only the first entry whose menu matches is scheduled.
        break;
      }
    }
  }

  override public fun setOriginalHidden() : CopyBuilder{ return this }

  override public fun setAdditionalAnnotations(additionalAnnotations: AnnotationSet) : CopyBuilder{ return this }

  override public fun visitModuleDescriptor(descriptor: ModuleDescriptorImpl, data: Any?) : Any? { return null }

  override public fun visitPackageFragmentDescriptor(descriptor: PackageFragmentDescriptor, data: Any?) : Any? { return null }

  override public fun toString(): String {
    when(kind){
      14 -> {
        val sb = StringBuilder()
        val array = target as Array<String>
        // Entries are read as name then value pairs; an odd trailing entry is skipped. For
        // example, ["a","1","b"] runs once and prints "a: 1\n".
        for(i in 0..array.size/2 - 1) {
          sb.append(array[0+i*2])
          sb.append(": ")
          sb.append(array[1+i*2])
          sb.append("\n")
        }
        return sb.toString()
      }
        16 -> {
            val drawer = target as MemberScope
            val map = drawer.contents
            // Prints the scope's own text followed by the key set of its contents.
            return "$drawer: ${map.keys}"
        }
    }
    // Other kinds use the default class-name-and-hash text.
    return super.toString()
  }

  override public fun visitTypeAliasDescriptor(descriptor: TypeAliasDescriptor, data: Any?) : Any? { return null }

  override public fun unlock() {
      val lock = target as ReentrantLock
      lock.unlock()
  }

  override public fun visitReceiverParameterDescriptor(descriptor: ReceiverParameterDescriptor, data: Any?) : Any? { return null }

  override public fun setOwner(owner: DeclarationContainer) : CopyBuilder{
    return this
  }

  override public fun visitPropertySetterDescriptor(descriptor: PropertySetterDescriptor, data: Any?) : Any? { return visitFunctionDescriptor(descriptor, data) }

  override public fun setType(type: w_2) : CopyBuilder { return this }

  override public fun setModality(modality: Int) : CopyBuilder{
    ParamChecks.checkParameter(modality, "modality")
    return this 
  }

  public inline fun clearContents(){
    target as androidx.compose.runtime.z_2
  }

  /**
   * Shrinks the task's size by the left plus right and top plus bottom insets, then moves drawing
   * by (l, t). For example, a size of 100x50 with l=10, r=5, t=0 and b=10 gives 85x40.
   */
  public inline fun translateBounds (l: Float, t: Float, r: Float, b: Float) {
    with(target as DelayedTask){
      val padding = transform()
      val width = Float.fromBits((size() shr 32).toInt()) - (r + l)
      val height = Float.fromBits((size() and 0xFFFFFFFFL).toInt()) - (b + t)
      // Packs width into the high 32 bits and height into the low 32, the same layout size() is
      // read with.
      val newPadding = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
      // Written as a negated >= test, so a NaN width or height also fails, because any comparison
      // with NaN is false.
      if (!(width >= 0f && height >= 0f)) {
        GraphicsErrors.illegalArgument("Width and height must be greater than or equal to zero")
      }
      updateSize(newPadding)
      padding.translate(l, t)
    }
  }

  /**
   * Hands the stream to the caller and clears target, so a second call throws on the cast.
   */
  public inline fun takeStream() : InputStream {
    val result = target as InputStream
    target = null
    return result
  }

  /**
   * Translates to the pivot, rotates, then translates back, so the rotation turns about the pivot
   * rather than the origin; pivot holds x in the high 32 bits and y in the low 32.
   */
  public inline fun rotateAround(degree: Float, pivot: Long) {
    with(target as DelayedTask) {
      val pxOffset = transform()
      pxOffset.translate(Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xFFFFFFFFL).toInt()))
      pxOffset.rotate(degree)
      pxOffset.translate(-Float.fromBits((pivot shr 32).toInt()), -Float.fromBits((pivot and 0xFFFFFFFFL).toInt()))
    }
  }

  /**
   * Uses the same translate, transform and translate-back pattern as rotateAround, so scaling is
   * centred on the pivot.
   */
  public inline fun scaleAround(x: Float, y: Float, pivot: Long) {
    with(target as DelayedTask) {
      val pxOffset = transform()
      pxOffset.translate(Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xFFFFFFFFL).toInt()))
      pxOffset.scale(x, y)
      pxOffset.translate(-Float.fromBits((pivot shr 32).toInt()), -Float.fromBits((pivot and 0xFFFFFFFFL).toInt()))
    }
  }

  public inline fun snapshot(theme: Int, mode : PrefetchItem): androidx.compose.foundation.lazy.layout.f1_2 =
    with(target as ProgressSetter) {
      val snapshot = SnapshotScope.current()
      val previous = snapshot?.readObserver()
      // The snapshot state saved here is restored in the finally block, so an exception while
      // reading resultState still puts the previous observer back.
      val applied = SnapshotScope.enter(snapshot)
      val configuration = try {
        resultState.value as MeasureResult
      } finally {
        SnapshotScope.restore(snapshot, applied, previous)
      }
      // Scheduling uses the constraints from the measure result that was just read.
      isVisible.schedule(theme, configuration.constraints, params, k2_2(mode, theme, configuration, 2))
    }

  /**
   * Only translates; the task's size is left as it is.
   */
  public inline fun moveTo(xPx: Float, yPx: Float) { 
    with(target as DelayedTask) {
      val padding = transform()
      padding.translate(xPx, yPx)
    }
  }

  public inline fun enableReverseInKeyboard(enable: Boolean) {
    with(target as p2_2) {
      c0.t0(H, enable)
    }
  }

  /**
   * Builds the path as "/" plus the method's full name. When a payload is given, it marks the
   * stream as using GET and appends the payload URL-encoded as a query. Headers are then written
   * under the transport state's lock.
   */
  public inline fun responseTimer(ingress: Headers?, interval: ByteArray?) {
    Tracer.begin()
    // use closes Tracer.current even if writing the headers throws.
    Tracer.current.use {
      var s = "/" + (target as OutboundStream).descriptor.fullName as String
      if (interval != null) {
        (target as OutboundStream).usesGet = true
        s += "?" + ByteEncoding.forUrl.encode(interval)
      }
      synchronized((target as OutboundStream).transportState.lock) {
        StreamWriter.writeHeaders((target as OutboundStream).transportState, ingress, s)
      }
    }
  }
}
