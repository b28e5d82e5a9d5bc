// Stand-in for Compose UI's modifier materializer (h0_2.j) under the short name the merged utility
// code uses. Compose's renderer can't run here.
package x0

object h0_2 {
    /**
     * The modifier is ignored here, whereas Compose materializes it.
     */
    @JvmStatic
    fun j(modifier: a0.p_2): W.g_2 = W.g_2(0, false, { _: Any?, _: Any?, _: Any? -> Unit })
}
