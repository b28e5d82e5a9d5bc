// Stand-in for Compose ui-unit internals under the short names the merged code uses (on the served
// ui-unit types): m_2 LayoutDirection, a_2 Constraints (a its packed value; j/i the min width/height,
// a the copy with defaults), b_2 Constraints factories (a Constraints(minW, maxW, minH, maxH), h
// fixed-size constraints), l_2 IntSize (a its packed value), i.a the argument error.
package V0

import androidx.compose.ui.unit.Constraints

typealias m_2 = androidx.compose.ui.unit.LayoutDirection

class a_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun j(constraints: Long): Int = Constraints(constraints).minWidth

        @JvmStatic
        fun i(constraints: Long): Int = Constraints(constraints).minHeight

        /** copy(minWidth, maxWidth, minHeight, maxHeight) with the values whose bit is in mask kept. */
        @JvmStatic
        fun a(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
            val c = Constraints(constraints)
            return b_2.a(
                if (mask and 1 != 0) c.minWidth else minWidth,
                if (mask and 2 != 0) c.maxWidth else maxWidth,
                if (mask and 4 != 0) c.minHeight else minHeight,
                if (mask and 8 != 0) c.maxHeight else maxHeight,
            )
        }
    }
}

object b_2 {
    @JvmStatic
    fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        packed(Constraints(minWidth, maxWidth, minHeight, maxHeight))

    @JvmStatic
    fun h(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long = a(minWidth, maxWidth, minHeight, maxHeight)

    /** The packed value of served Constraints (published only to the library's inline code). */
    private fun packed(c: Constraints): Long = Constraints::class.java.getMethod("unbox-impl").invoke(c) as Long
}

class l_2(@JvmField val a: Long) {
    companion object {
        @JvmStatic
        fun a(first: Long, second: Long): Boolean = first == second
    }
}

object i {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Density: f0 rounds a Dp to pixels. */
interface c_2 {
    fun f0(dp: androidx.compose.ui.unit.Dp): Int
}

/** IntOffset: a its packed value. */
class j_2(@JvmField val a: Long)

/** TextUnit: c the unspecified unit. */
object o_2 {
    /**
     * The library's TextUnit.Unspecified packs a NaN value, so its raw value is not 0L as it is
     * here.
     */
    @JvmField
    val c: Long = 0L
}
