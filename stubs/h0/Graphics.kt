// Stand-in for Compose graphics under the short names the merged utility code uses: L_2.c a color
// from its ARGB value, L_2.a the rectangle shape, S_2 a solid-color brush.
package h0

object L_2 {
    @JvmField
    val a = Any()

    /** Compose packs an sRGB color as its ARGB value in the high 32 bits. */
    @JvmStatic
    fun c(argb: Long): Long = argb shl 32

    /** A new paint (see ColorFilters.kt). */
    @JvmStatic
    fun g(): LayerPaint = LayerPaint()
}

class S_2(@JvmField val color: Long)
