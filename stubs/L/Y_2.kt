// Stand-in for material3 sheet scale helpers under the short name the merged feedback code uses:
// d and e the scaled and full width at a progress (scale d / e), c the top-centre transform origin.
package L

object Y_2 {
    @JvmStatic
    fun d(scope: h0.z_2, progress: Float): Float = progress

    @JvmStatic
    fun e(scope: h0.z_2, progress: Float): Float = 1f

    /** TransformOrigin(0.5, 0): x's float bits high, y's low. */
    @JvmField
    val c: Long = (0.5f.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)
}
