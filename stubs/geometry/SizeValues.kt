// Stand-in for Compose's Size accessors under the made-up name the merged feedback code uses: the width
// (high float bits) and height (low) of a packed size.
package geometry

object SizeValues {
    @JvmStatic
    fun width(size: Long): Float = Float.fromBits((size shr 32).toInt())

    @JvmStatic
    fun height(size: Long): Float = Float.fromBits(size.toInt())
}
