// Stand-in for Compose foundation's TextFieldPreparedSelection under the made-up name the merged
// feedback code uses: the selection a key command moves over the text of value (no text layout here:
// a line is a paragraph, a page and a layout line move by a line), and the deletions it makes.
package selection

import input.EditorValue
import text.TextRangeUtils
import textfield.DeleteCommand

class PreferredOffset {
    var preferredOffset: Float? = null
}

class SelectionEditor(val value: EditorValue, private val ltr: Boolean = true) {
    val buffer = value.buffer
    private val original = value.selection
    var selection: Long = value.selection
    val memory = PreferredOffset()
    val layout: Any? = Any()
    val viewport: Any? = Any()

    fun isLtr() = ltr

    fun caret() = TextRangeUtils.end(selection)

    fun setSelection(start: Int, end: Int) {
        selection = TextRangeUtils.pack(start, end)
    }

    /** Keeps the start the command began with, so the selection grows to the new end. */
    fun extendSelection() {
        selection = TextRangeUtils.pack(TextRangeUtils.start(original), caret())
    }

    private fun moveTo(offset: Int) = setSelection(offset, offset)

    /**
     * Steps one char, so a surrogate pair or an emoji can be split; Compose's prepared selection
     * steps to the previous or next character break.
     */
    fun moveLeft() = moveTo(if (ltr) (caret() - 1).coerceAtLeast(0) else (caret() + 1).coerceAtMost(buffer.text.length))

    fun moveRight() = moveTo(if (ltr) (caret() + 1).coerceAtMost(buffer.text.length) else (caret() - 1).coerceAtLeast(0))

    fun nextWordOffset(): Int? {
        val text = buffer.text
        var i = caret()
        while (i < text.length && !text[i].isLetterOrDigit()) i++
        while (i < text.length && text[i].isLetterOrDigit()) i++
        return if (i == caret()) null else i
    }

    fun previousWordOffset(): Int? {
        val text = buffer.text
        var i = caret()
        while (i > 0 && !text[i - 1].isLetterOrDigit()) i--
        while (i > 0 && text[i - 1].isLetterOrDigit()) i--
        return if (i == caret()) null else i
    }

    fun lineStart(): Int = buffer.text.lastIndexOf('\n', caret() - 1) + 1

    fun lineEnd(): Int = buffer.text.indexOf('\n', caret()).let { if (it < 0) buffer.text.length else it }

    fun moveToLineStart() = moveTo(lineStart())

    fun moveToLineEnd() = moveTo(lineEnd())

    fun moveToNextParagraph() = moveTo((lineEnd() + 1).coerceAtMost(buffer.text.length))

    fun moveToPreviousParagraph() = moveTo(buffer.text.lastIndexOf('\n', (lineStart() - 2).coerceAtLeast(-1)) + 1)

    /** The offset lines lines down (negative: up), at the same column where the line is long enough. */
    fun verticalOffset(layout: Any, lines: Int): Int {
        // Keeps the column as a char count and never sets memory, so a short line in between
        // clamps the column for later moves; Compose remembers the caret's x in preferredOffset
        // and reuses it.
        val column = caret() - lineStart()
        var start = lineStart()
        repeat(kotlin.math.abs(lines)) {
            start = if (lines > 0) buffer.text.indexOf('\n', start).let { if (it < 0) return buffer.text.length else it + 1 }
            else if (start == 0) return 0 else buffer.text.lastIndexOf('\n', start - 2) + 1
        }
        val end = buffer.text.indexOf('\n', start).let { if (it < 0) buffer.text.length else it }
        return (start + column).coerceAtMost(end)
    }

    fun pageOffset(viewport: Any, pages: Int): Int = verticalOffset(viewport, pages)

    /** The command deleting range of the text (or the selection, when one is made), or null when nothing is to go. */
    fun deletionFor(range: (SelectionEditor) -> IntRange?): List<Any?>? {
        if (!TextRangeUtils.isCollapsed(selection)) return listOf(DeleteCommand(TextRangeUtils.min(selection), TextRangeUtils.max(selection)))
        val r = range(this) ?: return null
        return listOf(DeleteCommand(r.first, r.last + 1))
    }
}
