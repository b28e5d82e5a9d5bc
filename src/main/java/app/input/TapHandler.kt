/*
 * Chooses the ruler item whose center is horizontally closest to the tap; a tie goes to the
 * earlier item, and an empty list does nothing.
 */
package app.input

import androidx.compose.ui.geometry.Offset
import app.feedback.FeedbackRulerItem

/** A tap on a rating ruler (kind 5): the item nearest to the tap is chosen (onChoose gets it). */
class TapHandler(@JvmField val kind: Int, @JvmField val items: List<FeedbackRulerItem>, @JvmField val onChoose: Function1<Any, Any>) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val item = items.minByOrNull { kotlin.math.abs(it.center - offset.x) } ?: return
        onChoose(item)
    }
}
