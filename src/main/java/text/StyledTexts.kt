/*
 * Turns the campaign markup into runs. parse walks each line, inlineSpan tries the markers and
 * links at each index, and link reads one [text](address). Markers are dropped from the output.
 * Every span's start and end index into the text formed by joining all line runs, newlines
 * included. StyledText only returns parse's result.
 */
package text

import app.feedback.ItalicStyle
import app.feedback.LinkStrikethroughStyle
import app.feedback.LinkStyle
import app.feedback.StrikeStyle
import app.feedback.StrongItalicSpan
import app.feedback.StrongSpan
import app.feedback.StyledText
import app.feedback.StyledTextBase

/** The campaign texts: their markup and the composable that shows them. */
object StyledTexts {
    /**
     * Shows a campaign text: its markup's runs and spans (see [parse]); a tap on a link calls
     * onLinkClick with its address. The renderer stand-in draws nothing.
     */
    @JvmStatic
    fun StyledText(
        text: String,
        modifier: a0.p_2,
        color: androidx.compose.ui.graphics.Color,
        size: androidx.compose.ui.unit.TextUnit,
        fontFamily: androidx.compose.ui.text.font.FontFamily,
        onLinkClick: (String) -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ): List<StyledTextBase> = parse(text)

    @JvmStatic
    fun StyledTextPreview(composer: androidx.compose.runtime.Composer, changed: Int) {
        StyledText("# Title\nText with **strong** and [link](https://example.org)", a0.m_2.a,
            androidx.compose.ui.graphics.Color.Black, androidx.compose.ui.unit.TextUnit.Unspecified,
            androidx.compose.ui.text.font.FontFamily(null), {}, composer, 0)
    }

    /**
     * Splits a campaign text into runs: each line is a StyledText ("# " a H1 heading, "## " a H2
     * one), followed by its inline spans over offsets of the whole text: ***strong italic***,
     * **strong**, *italic*, ~~strike~~, [link](address) and ~~[struck link](address)~~.
     */
    @JvmStatic
    fun parse(markup: String): List<StyledTextBase> {
        val runs = ArrayList<StyledTextBase>()
        // Where the current line begins in the joined output.
        var offset = 0
        val lines = markup.split('\n')
        lines.forEachIndexed { index, line ->
            val fontStyle = when {
                line.startsWith("## ") -> 3
                line.startsWith("# ") -> 2
                else -> 1
            }
            val spans = ArrayList<StyledTextBase>()
            val plain = StringBuilder()
            // Skips the heading prefix, "## " or "# ", so it is not part of the text.
            var i = if (fontStyle == 3) 3 else if (fontStyle == 2) 2 else 0
            while (i < line.length) {
                // Start is a position in the output, not in the input: for "a **b**", the strong
                // span covers output 2 to 3.
                val span = inlineSpan(line, i, offset + plain.length)
                if (span == null) {
                    plain.append(line[i++])
                } else {
                    plain.append(span.first)
                    spans += span.second
                    i = span.third
                }
            }
            // Every line except the last keeps its newline, so offsets on later lines count it.
            if (index < lines.size - 1) plain.append('\n')
            runs += StyledText(plain.toString(), fontStyle, 2, 2)
            // A line's spans come right after its own run.
            runs += spans
            offset += plain.length
        }
        return runs
    }

    /** The span that starts at i of line (its text, the span at start, and where the line goes on), if one does. */
    private fun inlineSpan(line: String, i: Int, start: Int): Triple<String, StyledTextBase, Int>? {
        // Longer markers are tried first, so "***x***" becomes one strong italic span rather than
        // "**" holding "*x".
        for (marker in listOf("***", "**", "~~", "*")) {
            if (!line.startsWith(marker, i)) continue
            val close = line.indexOf(marker, i + marker.length)
            // An unclosed marker (close is -1) or an empty one such as "****" is passed over, and
            // the next marker is tried.
            if (close <= i + marker.length) continue
            // The inner text is taken exactly as written, so markers nested inside it are not
            // parsed.
            val inner = line.substring(i + marker.length, close)
            val next = close + marker.length
            val end = start + inner.length
            val link = if (marker == "~~") link(inner, 0) else null
            return when {
                // Only a link that fills the whole ~~ content becomes a struck link. "~~[x](u)~~"
                // gives text "x" and address "u", while "~~[x](u) y~~" stays plain strikethrough
                // over the raw text.
                link != null && link.third == inner.length -> Triple(link.first, LinkStrikethroughStyle(start, start + link.first.length, link.second), next)
                marker == "***" -> Triple(inner, StrongItalicSpan(start, end), next)
                marker == "**" -> Triple(inner, StrongSpan(start, end), next)
                marker == "~~" -> Triple(inner, StrikeStyle(start, end), next)
                else -> Triple(inner, ItalicStyle(start, end), next)
            }
        }
        // A link is tried only when no marker matched at this index.
        val link = link(line, i) ?: return null
        return Triple(link.first, LinkStyle(start, start + link.first.length, link.second), link.third)
    }

    /** A [text](address) link at i: its text, its address and the index after it. */
    private fun link(s: String, i: Int): Triple<String, String, Int>? {
        if (!s.startsWith("[", i)) return null
        // The first "](" after the bracket ends the text, and the first ")" after that ends the
        // address. For example, "[go](u) x" read at 0 gives ("go", "u", 7).
        val textEnd = s.indexOf("](", i)
        val addressEnd = if (textEnd < 0) -1 else s.indexOf(')', textEnd)
        // Without both parts there is no link, so the caller copies the "[" as plain text.
        if (textEnd < 0 || addressEnd < 0) return null
        return Triple(s.substring(i + 1, textEnd), s.substring(textEnd + 2, addressEnd), addressEnd + 1)
    }
}
