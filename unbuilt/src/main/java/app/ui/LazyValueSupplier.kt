/*
 * Function object whose invoke runs one of three computations chosen by an integer tag. It casts
 * its stored supplier and owner to whatever types the chosen branch expects.
 */
package app.ui

import app.ui.mh
import app.ui.th
import java.util.Collections

class LazyValueSupplier private constructor(
    private val type: Int,
    private val owner: Any?,
    private val supplier: Any
) : () -> Any {
    /**
     * Always tags the instance 0, so invoke reads the owner as th.
     */
    constructor(owner: th, supplier: () -> Any?) : this(0, owner, supplier)

    /**
     * The tag is the caller's choice; a tag that does not match the supplier's real type makes
     * invoke fail with a ClassCastException.
     */
    constructor(supplier: pb.m_2, owner: Any?, type: Int) : this(type, owner, supplier)

    override fun invoke(): Any {
        when (type) {
            0 -> {
                val holder: th = owner as th
                val steps: mh = holder.q
                // The supplier must return a Number; null or any other type throws here.
                val convertedValue: Float = ((supplier as () -> Any?).invoke() as Number).toFloat()

                // Blends between the two stored colors by the eased fraction
                return z1.j0_2.p(q.y_2.b.a(convertedValue), steps.a, steps.b)
            }
            1 -> {
                val attributes = kotlin.reflect.jvm.internal.impl.types.h0_2.n
                return kotlin.reflect.jvm.internal.impl.types.d_2.s(
                    Collections.EMPTY_LIST,
                    attributes,
                    (supplier as pb.g_2).t(),
                    vc.j_2(
                        bd.m_2.e,
                        androidx.compose.runtime.c2_2(2, this)
                    ),
                    false
                )
            }
            else -> {
                val result: kd.g_2 = kd.g_2()
                val descriptors: Collection<mb.t_2> = (supplier as pb.s_2).k() as Collection<mb.t_2>
                val container: Any? = owner
                // One element is added per descriptor, in iteration order, each built against the
                // same owner; an empty descriptor collection gives an empty result.
                for (descriptor: mb.t_2 in descriptors) {
                    result.add(
                        descriptor.c_4(container as kotlin.reflect.jvm.internal.impl.types.t0_2)
                    )
                }

                return result
            }
        }
    }
}
