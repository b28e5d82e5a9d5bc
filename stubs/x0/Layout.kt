// Stand-in for Compose UI layout types under the short names the merged code uses: N_2 MeasurePolicy
// (f measures), P_2 MeasureScope (E makes the measure result), O_2 MeasureResult, M_2 Measurable (h
// its parent data, G measures it), a0_2 Placeable (a_7 width, b height). Nothing is measured or
// laid out here (the renderer stand-in makes no nodes): these are the types the policies are written in.
package x0

interface N_2 {
    fun f(scope: P_2, measurables: List<*>, constraints: Long): O_2
}

class O_2(@JvmField val width: Int, @JvmField val height: Int, @JvmField val alignmentLines: Map<Any?, Int>, @JvmField val placement: Any?)

interface P_2 {
    fun E(width: Int, height: Int, alignmentLines: Map<Any?, Int>, placement: Any?): O_2 = O_2(width, height, alignmentLines, placement)
}

interface M_2 {
    fun h(): Any?

    fun G(constraints: Long): a0_2
}

abstract class a0_2 {
    @JvmField
    var a_7 = 0

    @JvmField
    var b = 0
}

/** SubcomposeLayoutState. */
class k0_2

/** LayoutCoordinates: e its size (packed IntSize). */
interface x_2 {
    fun e(): Long

    /** The parent layout's coordinates (none: nothing is laid out here). */
    fun I(): x_2? = null

    /** An offset of source in these coordinates (layouts are not placed here: the same offset). */
    fun J(source: x_2, offset: Long): Long = offset
}

/** Placeable.PlacementScope: h places a placeable at a packed offset (nothing is placed here). */
open class Z_2 {
    companion object {
        @JvmStatic
        fun h(scope: Z_2, placeable: a0_2, offset: Long) {}
    }
}
