// Stand-in for Compose ui-text (its served artifact needs the Compose runtime the renderer stand-in
// replaces): the styles of a text's spans and the text style, as plain values, and a measurer that
// lays text out as one line of characters of a fixed width (half the font size); nothing is drawn.
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit

data class SpanStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontFamily: FontFamily? = null,
    val textDecoration: TextDecoration? = null,
) {
    /** merge: other's specified values over these (c under the merged code's short name). */
    fun c(other: SpanStyle?): SpanStyle = if (other == null) this else SpanStyle(
        if (other.color != Color.Unspecified) other.color else color,
        if (other.fontSize != TextUnit.Unspecified) other.fontSize else fontSize,
        other.fontFamily ?: fontFamily,
        other.textDecoration ?: textDecoration,
    )
}

data class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontFamily: FontFamily? = null,
    val textDecoration: TextDecoration? = null,
    val shadow: Shadow? = null,
    val drawStyle: DrawStyle? = null,
    val brush: Brush? = null,
    val alpha: Float = Float.NaN,
)

/** What a text was laid out from. */
class TextLayoutInput(@JvmField val text: String, val style: TextStyle, val overflow: TextOverflow = TextOverflow.Clip)

/** The laid-out paragraphs of a text; painting draws nothing here. */
class MultiParagraph {
    /**
     * Draws nothing, unlike Compose's MultiParagraph.paint, which paints the text onto the canvas.
     */
    fun paint(canvas: Canvas, brush: Brush, alpha: Float, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) {}

    fun paint(canvas: Canvas, color: Color, shadow: Shadow?, decoration: TextDecoration?, drawStyle: DrawStyle?) {}
}

/** The laid-out text: one line of characters charWidth wide. */
class TextLayoutResult(
    @JvmField val text: String,
    @JvmField val charWidth: Float,
    val layoutInput: TextLayoutInput = TextLayoutInput(text, TextStyle()),
    val multiParagraph: MultiParagraph = MultiParagraph(),
    val size: IntSize = IntSize((text.length * charWidth).toInt(), (charWidth * 2).toInt()),
    val hasVisualOverflow: Boolean = false,
) {
    /** The offset of the character at a position. */
    fun getOffsetForPosition(position: Offset): Int =
        (position.x / charWidth).toInt().coerceIn(0, text.length)
}

/** Measures text (see TextLayoutResult): characters half the font size wide, 14 sp when unspecified. */
class TextMeasurer {
    /**
     * Does no font shaping or line breaking, unlike Compose's TextMeasurer: every character is
     * half the font size wide on one line, so "abc" at 20 sp is 30 wide and 20 high.
     */
    fun measure(text: String, style: TextStyle): TextLayoutResult {
        val size = if (style.fontSize == TextUnit.Unspecified) 14f else style.fontSize.value
        return TextLayoutResult(text, size / 2, TextLayoutInput(text, style))
    }
}
