// Stand-in for Compose graphics under the short names the merged utility code uses: L_2.c a color
// from its ARGB value, L_2.a the rectangle shape, S_2 a solid-color brush.
package h0

import androidx.compose.ui.graphics.toArgb

object L_2 {
    /** TransformOrigin(x, y): x's float bits high, y's low. */
    @JvmStatic
    fun h(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    /** Draws an outline on a canvas with a paint (nothing draws on the renderer stand-in). */
    @JvmStatic
    fun l(canvas: j0.d_2, outline: I_2, paint: Any?) {}

    /**
     * A plain object rather than a Shape, so it yields no outline, unlike Compose's
     * RectangleShape.
     */
    @JvmField
    val a = Any()

    /** Compose packs an sRGB color as its ARGB value in the high 32 bits. */
    @JvmStatic
    fun c(argb: Long): Long = argb shl 32

    /** The ARGB value of a packed Compose colour. */
    @JvmStatic
    fun w(color: Long): Int = androidx.compose.ui.graphics.Color(color.toULong()).toArgb()

    /** A new paint (see ColorFilters.kt). */
    @JvmStatic
    fun g(): LayerPaint = LayerPaint()
}

class S_2(@JvmField val color: Long)
