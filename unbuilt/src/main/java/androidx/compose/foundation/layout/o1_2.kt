/*
 * Wraps another insets value a and reports its size on a side only when that side's bit is set in
 * b. Sides whose bit is clear report 0. Horizontal sides read different bits depending on layout
 * direction, while top and bottom use fixed bits. Equality and hashing combine both a and b.
 */
package androidx.compose.foundation.layout

/** Insets of [a] that apply only on the sides whose flags are set in [b]. */
class o1_2(
	@JvmField val a: l2_2,
	@JvmField val b: Int
	) : l2_2 {
	override fun a(density: n3.c_2, layoutDirection: n3.m_2): Int {
		// Which bit counts depends on direction, bit 4 under Ltr and bit 1 otherwise. For example,
		// b = 4 returns a's value under Ltr and 0 under Rtl.
		val i = if (layoutDirection == n3.m_2.Ltr) b and 4 else b and 1
		return if (i != 0) a.a(density, layoutDirection) else 0
	}
	
	override fun b(density: n3.c_2, layoutDirection: n3.m_2): Int {
		// The other horizontal side works the same way, with bit 8 under Ltr and bit 2 otherwise.
		val i = if (layoutDirection == n3.m_2.Ltr) b and 8 else b and 2
		return if (i != 0) a.b(density, layoutDirection) else 0
	}
	
	override fun c(density: n3.c_2): Int {
		return if ((b and 32) != 0) {
			a.c(density)
		} else {
			0
		}
	}
	
	override fun d(density: n3.c_2): Int {
		return if ((b and 16) != 0) {
			a.d(density)
		} else {
			0
		}
	}
	
	override fun equals(`object`: Any?): Boolean {
		if (this === `object`) return true
		if (`object` !is o1_2) return false
		return a == `object`.a && b == `object`.b
	}
	
	override fun hashCode(): Int {
		return a.hashCode() * 31 + b
	}
	
	override fun toString(): String {
		val builder = StringBuilder("(").append(a).append(" only ")
		val sidesBuilder = StringBuilder()
		val start = b_2.d
		// A side name is appended only when all of that side's bits are set in b.
		if ((b and start) == start) {
			b_2.z("Start", sidesBuilder)
		}
		val left = b_2.f
		if ((b and left) == left) {
			b_2.z("Left", sidesBuilder)
		}
		if ((b and 16) == 16) {
			b_2.z("Top", sidesBuilder)
		}
		val end = b_2.e
		if ((b and end) == end) {
			b_2.z("End", sidesBuilder)
		}
		val right = b_2.g
		if ((b and right) == right) {
			b_2.z("Right", sidesBuilder)
		}
		if ((b and 32) == 32) {
			b_2.z("Bottom", sidesBuilder)
		}
		val sides = sidesBuilder.toString()
		return builder.append("WindowInsetsSides(" + sides + ")").append(')').toString()
	}
}
