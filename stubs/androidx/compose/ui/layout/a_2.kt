// Stand-in for Compose UI's onGloballyPositioned modifier under the short name the merged code uses
// (app/ui/handlers/ComposeLambda kind 13): the callback is kept with the modifier (nothing is laid
// out here to call it).
package androidx.compose.ui.layout

object a_2 {
    @JvmStatic
    fun e(modifier: a0.p_2, onPositioned: (Any?) -> Any?): a0.p_2 = modifier.g(a0.Element("onGloballyPositioned", listOf(onPositioned)))
}
