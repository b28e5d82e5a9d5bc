/*
 * Shares one selection state and one callback between two behaviours chosen by variant. With
 * variant 0, passing Unit returns the stored value; any other argument is stored and forwarded to
 * the callback. Other variants turn an Offset into a character offset using the stored
 * TextLayoutResult.
 */
package app.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

class FeedbackStateLambda(
    val selectionState: MutableState<Any?>,
    val selectionCallback: (Any?) -> Unit,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(any: Any?): Any? {
        when (this.variant) {
            0 -> {
                if (any is Unit) {
                    return selectionState.value
                }
                selectionState.value = any
                selectionCallback(any)
                return Unit
            }
            else -> {
                val offset = any as Offset
                // Before a layout result is stored the state is null, and the position is ignored
                // without a callback.
                val layoutResult = selectionState.value as TextLayoutResult?
                if (layoutResult != null) {
                    val result = layoutResult.getOffsetForPosition(offset)
                    selectionCallback(result)
                }
                return Unit
            }
        }
    }
}
