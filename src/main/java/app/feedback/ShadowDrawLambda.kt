/*
 * Draws a rounded rectangle over the whole drawing area. Its fill is fully transparent, so only
 * the shadow cast by its paint shows, at 20% alpha of color. Blur, offsets and corner radius are
 * converted to pixels through the scope before use.
 */
package app.feedback

import android.graphics.Paint
import drawing.DrawingScope
import geometry.SizeValues
import graphics.ColorPaints
import graphics.ColorValues
import kotlin.jvm.internal.Lambda

/** Draws a rounded rectangle over the whole area whose paint casts a shadow tinted with [color]. */
class ShadowDrawLambda(
    @JvmField val blurRadius: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val color: Long,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val scope = p1 as DrawingScope
        val baseColor = this.color
        // Alpha 0 hides the shape itself, while shadowColor keeps the same hue at alpha 0.2.
        val fillColor = ColorPaints.toArgb(ColorValues.withAlpha(baseColor, 0.0F))
        val shadowColor = ColorPaints.toArgb(ColorValues.withAlpha(baseColor, 0.2F))
        val canvas = scope.drawContext().canvas()
        val paint = ColorPaints.newPaint()
        val nativePaint = paint.nativePaint as Paint
        nativePaint.color = fillColor
        nativePaint.setShadowLayer(scope.toPx(blurRadius), scope.toPx(offsetX), scope.toPx(offsetY), shadowColor)
        val width = SizeValues.width(scope.size())
        val height = SizeValues.height(scope.size())
        val radius = cornerRadius
        // The same pixel radius is used for both the x and y corners.
        canvas.drawRoundRect(0.0F, 0.0F, width, height, scope.toPx(radius), scope.toPx(radius), paint)
        return Unit
    }
}
