// Stand-in for Compose UI's composite-key setter call (c_2.e) under the short name the merged
// utility code uses. Compose's renderer can't run here.
package r0

object c_2 {
    @JvmStatic
    fun e(setter: Any?, key: Int, composer: O.m_2, value: Int) {}
}
