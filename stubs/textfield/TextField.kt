// Stand-in for Compose foundation's text-field key-command receiver under the made-up names the merged
// feedback code uses: TextFieldController holds the value (apply runs edit commands on it and reports the
// new value through onValueChange), its undo history and clipboard actions; DeleteRanges the ranges the
// deletion commands remove, from the selection editor.
package textfield

import app.galvenor.tasks.TextLiteral
import input.EditorBuffer
import input.EditorValue
import input.ImeActionEvent
import selection.SelectionEditor
import text.TextRangeUtils

/** Removes start until end of the text. */
class DeleteCommand(@JvmField val start: Int, @JvmField val end: Int)

class UndoHistory {
    var undoStack: work.info.UndoNode? = null
    var redoStack: work.info.UndoNode? = null
    var size = 0

    fun record(value: EditorValue) {
        undoStack = work.info.UndoNode(4, undoStack, value)
        size += value.buffer.text.length
    }
}

class SelectionManager(private val controller: TextFieldController) {
    private var clipboard = ""

    /**
     * Copies into a private string and ignores cancelSelection, unlike Compose's
     * TextFieldSelectionManager, which writes the system clipboard and, when cancelSelection is
     * true, collapses the selection.
     */
    fun copy(cancelSelection: Boolean) {
        val v = controller.value
        clipboard = v.buffer.text.substring(TextRangeUtils.min(v.selection), TextRangeUtils.max(v.selection))
    }

    fun paste() = controller.apply(listOf(TextLiteral(clipboard, 1)))

    fun cut() {
        copy(false)
        controller.apply(listOf(TextLiteral("", 1)))
    }
}

class TextActions(val onImeAction: (ImeActionEvent) -> Unit = {})

class TextFieldController(
    var value: EditorValue,
    val onValueChange: (EditorValue) -> Unit,
    val singleLine: Boolean = false,
    val imeAction: Int = 0,
    val actions: TextActions = TextActions(),
    val undoHistory: UndoHistory? = UndoHistory(),
) {
    val selectionManager = SelectionManager(this)

    fun apply(commands: List<Any?>) {
        var text = value.buffer.text
        var selection = value.selection
        // Any other command is skipped without error here, unlike Compose's EditProcessor, which
        // applies every EditCommand.
        for (command in commands) {
            when (command) {
                is TextLiteral -> {
                    val start = TextRangeUtils.min(selection)
                    text = text.substring(0, start) + command.text + text.substring(TextRangeUtils.max(selection))
                    val cursor = start + command.text.length
                    selection = TextRangeUtils.pack(cursor, cursor)
                }
                is DeleteCommand -> {
                    text = text.removeRange(command.start, command.end)
                    selection = TextRangeUtils.pack(command.start, command.start)
                }
            }
        }
        value = EditorValue(EditorBuffer(text), selection)
        onValueChange(value)
    }
}

/** The ranges the deletion key commands remove (null: nothing to remove). */
object DeleteRanges {
    @JvmField val previousChar: (SelectionEditor) -> IntRange? = { e -> e.caret().let { if (it > 0) (it - 1) until it else null } }
    @JvmField val nextChar: (SelectionEditor) -> IntRange? = { e -> e.caret().let { if (it < e.buffer.text.length) it until it + 1 else null } }
    @JvmField val previousWord: (SelectionEditor) -> IntRange? = { e -> e.previousWordOffset()?.let { it until e.caret() } }
    @JvmField val nextWord: (SelectionEditor) -> IntRange? = { e -> e.nextWordOffset()?.let { e.caret() until it } }
    @JvmField val lineStart: (SelectionEditor) -> IntRange? = { e -> e.lineStart().let { if (it < e.caret()) it until e.caret() else null } }
    @JvmField val lineEnd: (SelectionEditor) -> IntRange? = { e -> e.lineEnd().let { if (it > e.caret()) e.caret() until it else null } }
}
