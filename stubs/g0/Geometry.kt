// Stand-in for Compose UI geometry under the names the merged utility code uses: c_2 Rect (a left,
// b top, c right, d bottom), CornerRadiusRect a rounded rect whose corner radii are packed as two
// float bit patterns (x high, y low) in a Long.
package g0

class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

class CornerRadiusRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeft: Long,
    val topRight: Long,
    val bottomRight: Long,
    val bottomLeft: Long,
)

/** A Size: its packed width and height. */
class e_2(@JvmField val packed: Long) {
    val a: Long get() = packed

    companion object {
        /** The width of a packed size. */
        @JvmStatic
        fun d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        /** The height of a packed size. */
        @JvmStatic
        fun b(packed: Long): Float = Float.fromBits(packed.toInt())
    }
}
