// Stand-in for Compose ui-text (its served artifact needs the Compose runtime the renderer stand-in
// replaces): the styles of a text's spans and the text style, as plain values; nothing is laid out or
// drawn here.
package androidx.compose.ui.text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextDecoration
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
)

/** The laid-out text: the offset of the character at a position (no layout here: the text is one line of fixed-width characters). */
class TextLayoutResult(@JvmField val text: String, @JvmField val charWidth: Float) {
    fun getOffsetForPosition(position: androidx.compose.ui.geometry.Offset): Int =
        (position.x / charWidth).toInt().coerceIn(0, text.length)
}
