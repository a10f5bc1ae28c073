/*
 * Abstract base whose toString reports the package name and module as fixed at construction;
 * visitor dispatch in o is final and always calls the visitor's s with this.
 */
package descriptors

import descriptors.m_2

abstract class ClassContext(module: mb.x_2, fqName: lc.c_2) : m_2(module, nb.g_2.a, fqName.g(), mb.l0_2.g), mb.c0_2 {

    override fun j(): mb.l0_2 {
        return mb.l0_2.g
    }

    final override fun <R, D> o(visitor: mb.l_2<R, D>, data: D?): R {
        return visitor.s(this, data)
    }

    @JvmField
    val fqName: lc.c_2 = fqName

    @JvmField
    val description: String = "package $fqName of $module"
    override fun toString() = description

    final override fun i_4(): mb.x_2 {
        return super.i_4() as mb.x_2
    }
}
