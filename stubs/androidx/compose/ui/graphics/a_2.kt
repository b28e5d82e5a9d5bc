// Stand-in for Compose UI's graphicsLayer modifier under the short name the merged code uses (app/ui/
// handlers/ComposeLambda kind 13): alpha and the other layer values are kept with the modifier.
package androidx.compose.ui.graphics

object a_2 {
    @JvmStatic
    fun c(modifier: a0.p_2, alpha: Float, shadowElevation: Float, shape: Any?, mask: Int): a0.p_2 =
        modifier.g(a0.Element("graphicsLayer", listOf(alpha, shadowElevation, shape)))
}
