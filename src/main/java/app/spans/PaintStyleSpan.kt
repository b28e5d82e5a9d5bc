/*
 * Applies a PaintStyle to drawn text as a character span: Fill puts the paint in fill mode, while
 * Stroke switches it to stroke mode and copies width, miter limit, join and cap onto the
 * TextPaint. As an UpdateAppearance span it changes only how glyphs are painted, not the text
 * layout.
 */
package app.spans

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import drawstyle.Fill
import drawstyle.PaintStyle
import drawstyle.Stroke

class PaintStyleSpan(val style: PaintStyle) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(paint: TextPaint?) {
        if (paint == null) return
        when (val style = style) {
            Fill -> {
                paint?.style = Paint.Style.FILL
            }
            is Stroke -> {
                paint?.style = Paint.Style.STROKE
                paint?.strokeWidth = style.strokeWidth
                paint?.strokeMiter = style.strokeMiter

                // join: 0 miter, 1 round, 2 bevel
                paint?.strokeJoin = when (style.join) {
                    0 -> Paint.Join.MITER
                    1 -> Paint.Join.ROUND
                    2 -> Paint.Join.BEVEL
                    else -> Paint.Join.MITER
                }

                // cap: 0 butt, 1 round, 2 square
                paint?.strokeCap = when (style.cap) {
                    0 -> Paint.Cap.BUTT
                    1 -> Paint.Cap.ROUND
                    2 -> Paint.Cap.SQUARE
                    else -> Paint.Cap.BUTT
                }
                // Clears any path effect already on the paint so the stroke comes out solid.
                paint?.pathEffect = null
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
