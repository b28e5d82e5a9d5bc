/*
 * Factory lambda for a BlurRenderer: cat 0 creates a RenderScript context from the host's Context,
 * and other cats build a ScriptIntrinsicBlur on renderer.renderScript's value.
 */
package app.feedback

import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import kotlin.jvm.internal.Lambda

/** Creates the RenderScript context (0) or the blur script on it (otherwise). */
class RenderScriptHolder(
    @JvmField val renderer: BlurRenderer,
    @JvmField val cat: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (cat) {
            0 -> return RenderScript.create((renderer.host as BlurHost).getContext())
            else -> {
                // Both the script and its U8_4 element read renderScript.value, so they are built
                // on the RenderScript that value yields.
                val renderScript = renderer.renderScript
                return ScriptIntrinsicBlur.create(
                    renderScript.value as RenderScript,
                    Element.U8_4(renderScript.value as RenderScript)
                )
            }
        }
    }
}
