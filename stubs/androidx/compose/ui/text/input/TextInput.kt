// Stand-in for Compose text's input types under their names (app/feedback/ValueLambda kinds 1 and
// 2): an edit command, an IME action and options, the mapping between original and shown text
// offsets, and a text field's value (its text and selection).
package androidx.compose.ui.text.input

interface EditCommand

class ImeAction(@JvmField val value: Int)

class ImeOptions(@JvmField val singleLine: Boolean = false, @JvmField val imeAction: ImeAction = ImeAction(0))

fun interface OffsetMapping {
    fun originalToTransformed(offset: Int): Int
}

/**
 * The cursor defaults to the text's end; Compose's TextFieldValue defaults it to the start.
 */
class TextFieldValue(@JvmField val text: String = "", @JvmField val selection: Selection = Selection(text.length, text.length)) {
    class Selection(@JvmField val start: Int, @JvmField val end: Int)
}
