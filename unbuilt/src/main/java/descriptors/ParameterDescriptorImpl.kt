/*
 * Extends p0_2 with a default value that is computed lazily, at most once, from the supplied
 * provider on first access to lazyDefaultValue.
 */
package descriptors

import descriptors.p0_2

class ParameterDescriptorImpl(
    containingDeclaration: mb.b_2,
    original: p0_2?,
    index: Int,
    annotations: nb.h,
    name: lc.f_2,
    outType: kotlin.reflect.jvm.internal.impl.types.w_2,
    declaresDefaultValue: Boolean,
    isCrossinline: Boolean,
    isNoinline: Boolean,
    varargElementType: kotlin.reflect.jvm.internal.impl.types.w_2?,
    source: mb.l0_2,
    defaultValueProvider: kotlin.jvm.functions.Function0<Any?>,
) : p0_2(
    containingDeclaration,
    original,
    index,
    annotations,
    name,
    outType,
    declaresDefaultValue,
    isCrossinline,
    isNoinline,
    varargElementType,
    source
) {
    @JvmField
    val lazyDefaultValue: Lazy<Any?> = lazy(defaultValueProvider)

    /**
     * The copy gets no original and a provider that reads this instance's lazy value, so the
     * provider passed to this instance runs at most once across both.
     */
    override fun w0(newOwner: kb.g_2, newName: lc.f_2, index: Int): p0_2 {
        return ParameterDescriptorImpl(
            newOwner, null, index, annotations, newName, b(), x0(),
            t, u, v, mb.l0_2.g,
            { lazyDefaultValue.value }
        )
    }
}
