// Stand-in for Compose UI's node internals under their names (app/feedback/ValueLambda kinds 1 and
// 2): the draw scope of a layout node (drawContent draws what the node wraps; canvasDrawScope its
// canvas, size and cached stroke paint), and a node that reads composition locals (no composition
// here: a local's default).
package androidx.compose.ui.node

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Density

class LayoutNodeDrawScope(
    @JvmField val canvasDrawScope: CanvasScope,
    private val content: () -> Unit,
    override val density: Float = 1f,
    override val fontScale: Float = 1f,
) : Density {
    fun drawContent() = content()

    class CanvasScope(val size: Size, canvas: Canvas) {
        @JvmField
        val drawParams = DrawParams(canvas)

        @JvmField
        var strokePaint: Paint? = null
    }

    class DrawParams(@JvmField val canvas: Canvas)
}

interface CompositionLocalConsumerModifierNode

fun <T> CompositionLocalConsumerModifierNode.currentValueOf(local: CompositionLocal<T>): T = local.defaultValue()
