package descriptors

import java.util.ArrayList
import java.util.HashSet

import kotlin.jvm.functions.Function1

/**
 * Package fragment provider that aggregates several providers and provides the union of their results.
 */
class CompositePackageFragmentProvider(
    @JvmField val providers: List<mb.f0_2>,
    @JvmField val debugName: String
) : mb.f0_2 {
    init {
        // Both results are computed and discarded.
        providers.size
        ma.o_2.Z0(providers).size
    }

    override fun a(fqName: lc.c_2): Boolean {
        // True only if every provider agrees; an empty providers list gives true.
        return providers.all { mb.v_2.h(it, fqName) }
    }

    override fun b(fqName: lc.c_2, packageFragments: ArrayList<Any?>) {
        // Every provider appends into the same list in turn; duplicates are kept, unlike in g.
        for (provider in providers) {
            mb.v_2.b(provider, fqName, packageFragments)
        }
    }

    override fun g(fqName: lc.c_2, nameFilter: Function1<Any?, Boolean>): Collection<lc.c_2> {
        // HashSet removes names returned by several providers; result order is not kept.
        val set = HashSet<lc.c_2>()
        for (provider in providers) {
            set.addAll(provider.g(fqName, nameFilter))
        }
        return set
    }

    override fun toString(): String {
        return debugName
    }
}
