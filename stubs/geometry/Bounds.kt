// Stand-in for Compose UI's Rect under the name the library copy compose/bringintoview uses: edges in
// pixels; translate moves it by an offset that packs x (high 32 bits) and y (low 32 bits) as floats.
package geometry

class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    fun translate(offset: Long): Bounds {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(left + x, top + y, right + x, bottom + y)
    }
}
