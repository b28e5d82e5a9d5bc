/*
 * Builds a pointer-input block that waits for taps and hands each one to a TapHandler built from
 * the items and the action handler.
 */
package app.feedback

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.input.TapHandler
import app.render.ActionHandler

fun collectItems(items: List<FeedbackRulerItem>, decoration: ActionHandler): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onTap = TapHandler(5, items, decoration))
}
