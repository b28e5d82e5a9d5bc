// Stand-in for Compose foundation/material selection internals under the short names the merged
// feedback code uses: J_2 a control's content, S_2 the selection colours (a the colour), T_2.a their
// CompositionLocal, g_2 the draw block of a highlighted option row (kept; nothing is drawn here).
package J

interface J_2 {
    /** As a text field's selection manager (app/ui/handlers/DispatchLambda, see TextFieldSelection.kt). */
    val j: androidx.compose.runtime.MutableState<Any?>
    var d: LayoutState?
    var f: Any?

    fun g(handle: Any?)

    fun j(): Boolean

    fun l(): FieldValue
}

class S_2(@JvmField val a: Long)

object T_2 {
    @JvmField
    val a = androidx.compose.runtime.staticCompositionLocalOf<Any?> { S_2(0L) }
}

class g_2(@JvmField val color: Long, @JvmField val onClick: () -> Unit, @JvmField val highlighted: Boolean) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {}
}
