// Stand-in for Compose foundation's RoundedCornerShape(dp) (e_2.a) under the short name the merged
// utility code uses. Compose's renderer can't run here.
package E

object e_2 {
    class RoundedCornerShape(@JvmField val radius: Float)

    @JvmStatic
    fun a(radius: Float) = RoundedCornerShape(radius)
}
