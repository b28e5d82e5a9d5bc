/*
 * Draws one text label for each of layout.count ruler items in a single pass, each centred on its
 * item's center and painted straight onto the canvas. The item at the selected index gets the
 * highlight style, its two neighbours get the secondary style and the rest get the default style.
 * Restyled labels are shifted vertically so their bottoms match default labels.
 */
package app.feedback

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import app.graphics.ColorMath
import app.ruler.RulerSpec
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class TextLabelDrawer(
  val widthRef: Ref.LongRef,
  val layout: RulerSpec,
  val selectedIndex: Float,
  val highlightStyle: TextStyle,
  val styleSecondary: TextStyle,
  val styleDefault: TextStyle,
  val measurer: TextMeasurer,
  val trackLabels: List<FeedbackRulerItem?>
) : Lambda<Unit>(1), (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Stores the canvas size, packed into one Long, so whoever holds the same Ref can read the
        // last drawn size.
        widthRef.element = drawScope.size.packedValue
        val lineCount = layout.count
        var i = 0
        while (i < lineCount) {
            // Is this the selected item?
            val isHighlight = selectedIndex.toInt() == i
            // selectedIndex is truncated, so 2.7 highlights item 2 and styles items 1 and 3 as
            // adjacent.
            val isAdjacent = (selectedIndex.toInt() - 1) == i ||
                    (selectedIndex.toInt() + 1) == i

            val selectedStyle: TextStyle = if (isHighlight) highlightStyle
            else if (isAdjacent) styleSecondary
            else styleDefault
            // trackLabels needs a non-null entry for every index below layout.count; a shorter
            // list throws an out-of-bounds error and a null entry fails on the !! below.
            val feedbackRulerItem = trackLabels[i]

            val result = measurer.measure(feedbackRulerItem!!.text, selectedStyle)
            val layout = result.multiParagraph
            val layoutInput = result.layoutInput
            val blockSize = result.size
            var yShift = 0f
            if (isHighlight || isAdjacent) {
                // A highlighted block 30 px tall over a default block 24 px tall gives yShift −6,
                // moving the label up by 6.
                val defaultResult = measurer.measure(trackLabels[i]!!.text, styleDefault)
                // Shift the label so its bottom lines up with labels in the default style
                yShift = (defaultResult.size.height - blockSize.height).toFloat()
            }

            val finalX = trackLabels[i]!!.center - blockSize.width / 2
            val finalY = yShift
            val topLeft = Offset(finalX, finalY)
            val color = Color.Unspecified
            val shadow = layoutInput.style.shadow
            val textDecoration = layoutInput.style.textDecoration
            val drawStyle = layoutInput.style.drawStyle

            drawScope.withTransform({
                translate(topLeft.x, topLeft.y)
                if (result.hasVisualOverflow && layoutInput.overflow != TextOverflow.Visible) {
                    clipRect(0f, 0f, blockSize.width.toFloat(), blockSize.height.toFloat(), ClipOp.Intersect)
                }
            }) {
                val style = layoutInput.style
                val brush = style.brush
                var alpha = Float.NaN
                // color is always Unspecified here, so a style with a brush paints with that brush
                // at the style's alpha, and any other style paints in its own color.
                if (brush != null && color == Color.Unspecified) {
                    val canvas = drawScope.drawContext.canvas
                    if (alpha.isNaN()) {
                        alpha = style.alpha
                    }
                    layout.paint(canvas, brush, alpha, shadow, textDecoration, drawStyle)
                } else {
                    layout.paint(
                        drawScope.drawContext.canvas,
                        ColorMath.modulate(if (color != Color.Unspecified) color else style.color, Float.NaN),
                        shadow,
                        textDecoration,
                        drawStyle
                    )
                }
            }

            i++
        }
    }
}
