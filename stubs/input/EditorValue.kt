// Stand-in for Compose foundation's text-field value types under the made-up names the merged feedback
// code uses: EditorBuffer the text, EditorValue a text with its selection (TextRange packed: start high,
// end low), ImeActionEvent an IME action.
package input

class EditorBuffer(@JvmField val text: String)

class EditorValue(@JvmField val buffer: EditorBuffer, @JvmField val selection: Long) {
    companion object {
        /** A copy of value with buffer and selection. */
        @JvmStatic
        fun copyOf(value: EditorValue, buffer: EditorBuffer, selection: Long, mask: Int): EditorValue = EditorValue(buffer, selection)
    }
}

class ImeActionEvent(@JvmField val action: Int)
