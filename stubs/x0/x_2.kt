// Stand-in for Compose UI's LayoutCoordinates under the short name the merged feedback code uses: I()
// the parent's coordinates, J(source, offset) an offset of source in these coordinates, e() the packed
// size. Nothing is laid out here: a layout sits at its offset within its parent.
package x0

open class x_2(@JvmField val parent: x_2?, @JvmField val position: Long, @JvmField val size: Long) {
    fun I(): x_2? = parent

    fun J(source: x_2, offset: Long): Long {
        val x = g0.b_2.d(offset) + g0.b_2.d(source.position)
        val y = g0.b_2.e(offset) + g0.b_2.e(source.position)
        return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }

    fun e(): Long = size
}
