/*
 * Screenshot filters: each BitmapTransform takes a bitmap and returns a new mutable ARGB_8888
 * copy, leaving its input untouched, and BitmapMutatorExecutor keeps them in the order they are
 * applied. MaskingFilter paints a translucent colour over its copy. ScriptBlurFilter blurs its
 * copy with RenderScript, taking the context and script from BlurRenderer's lazies, so the first
 * transform also pays for creating them.
 */
package app.feedback

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import ixrenia.UxFbWrapper

/** The filters a screenshot goes through, in order, before it is shown (ScreenshotProcessor). */
class BitmapMutatorExecutor {
    @JvmField
    val mutators = ArrayList<BitmapTransform>()
}

/** Covers the screenshot with the wrapped colour (ColorSpec) at [opacity] percent. */
class MaskingFilter(private val opacity: Int, private val color: UxFbWrapper) : BitmapTransform {
    override fun transform(bitmap: Bitmap): Bitmap {
        val masked = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val argb = color.colorInt()
        // Opacity in percent becomes alpha 0..255 by integer division, so 50 gives 127 and 100
        // gives 255; the wrapped colour's own alpha is ignored.
        Canvas(masked).drawColor(Color.argb(opacity * 255 / 100, Color.red(argb), Color.green(argb), Color.blue(argb)))
        return masked
    }
}

/** What a blur renderer takes its Context from. */
fun interface BlurHost {
    fun getContext(): Context
}

/** Holds the RenderScript context and the blur script on it, each made when first used (RenderScriptHolder). */
open class BlurRenderer(@JvmField val host: Any) {
    @JvmField
    val renderScript: Lazy<Any?> = lazy(RenderScriptHolder(this, 0))

    @JvmField
    val blurScript: Lazy<Any?> = lazy(RenderScriptHolder(this, 1))
}

/** The blur below API 31: RenderScript's intrinsic blur, at a quarter of [radius] as GpuBlurFilter. */
class ScriptBlurFilter(helper: ActivityHelper, private val radius: Int) :
    BlurRenderer(BlurHost { helper.context() }), BitmapTransform {
    override fun transform(bitmap: Bitmap): Bitmap {
        val script = renderScript.value as RenderScript
        val source = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val input = Allocation.createFromBitmap(script, source)
        val output = Allocation.createTyped(script, input.type)
        (blurScript.value as ScriptIntrinsicBlur).run {
            // The intrinsic blur accepts radii only up to 25, so the quarter radius is clamped
            // into 0.1..25: radius 40 gives 10, radius 200 gives 25 and radius 0 gives 0.1.
            setRadius((radius / 4f).coerceIn(0.1f, 25f))
            setInput(input)
            forEach(output)
        }
        // The blurred pixels are written back into the working copy, and that copy is what gets
        // returned.
        output.copyTo(source)
        return source
    }
}
