// Stand-in for Compose foundation text-field internals under the short names the merged code uses
// (app/render/ActionHandler kind 3, app/ui/handlers/DispatchLambda): c0_2 the text field's state
// (a its handle state, c its keyboard, b whether its layout must be rebuilt, d its layout id, t/u the previous policy and modifier, e
// the measurable it is laid out by), v_2 the result of that step. Nothing is laid out on the
// renderer stand-in.
package F

class c0_2 {
    /** The handle state shown. */
    var handleState = T_2.None
    /** The software keyboard (a androidx.compose.ui.platform.r0_2), when one is attached. */
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
    @JvmField var t: Any? = null
    @JvmField var u: Any? = null
    @JvmField var e: Any? = null
    @JvmField var rebuild = false

    fun b(): Boolean = rebuild

    fun a(): T_2 = handleState
}

class v_2
