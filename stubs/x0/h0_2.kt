// Stand-in for Compose UI's modifier materializer (h0_2.j) under the short name the merged utility
// code uses. Compose's renderer can't run here.
package x0

object h0_2 {
    @JvmStatic
    fun j(modifier: a0.p_2): a0.p_2 = modifier
}
