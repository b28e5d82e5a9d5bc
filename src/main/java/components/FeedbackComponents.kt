/*
 * Composable-style entry points for the feedback screens that keep their signatures but render
 * nothing. Most bodies are empty, FeedbackSurface only runs its content, and FeedbackRuler only
 * writes its value into the ruler state. Callers get no UI from these, and onClick and onSelect
 * are never called here.
 */
package components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.feedback.FeedbackFieldOption

/** The feedback screens' building blocks (the renderer stand-in draws nothing; they run their content). */
object FeedbackComponents {
    /** An item of a selection list: a tap calls onClick (draws nothing here). */
    @JvmStatic
    fun SelectableItem(item: selection.SelectionItem, onClick: Function0<*>, modifier: a0.p_2, padding: layout.PaddingValues, composer: Composer, changed: Int) {}

    @JvmStatic
    fun ContentPreview(composer: Composer, changed: Int) {}

    /** The surface a field's text is shown on: its content. */
    @JvmStatic
    fun FeedbackSurface(content: ComposableLambdaImpl, composer: Composer) {
        // Runs the content synchronously with the caller's composer, with no surface wrapped
        // around it.
        content(composer, 6)
    }

    /** A checkbox option of a field: choosing it calls onSelect with the option. */
    @JvmStatic
    internal fun OptionSelector(selected: Boolean, option: FeedbackFieldOption, onSelect: (FeedbackFieldOption) -> Unit, composer: Composer, changed: Int) {}
}

/** A rating ruler over items, at value (draws nothing here). */
fun FeedbackRuler(modifier: androidx.compose.ui.Modifier, value: Float, enabled: Boolean, items: List<app.feedback.FeedbackRulerItem>, state: common.RulerState) {
    // The state ends at whatever value was passed last, so a later read of state.value reflects
    // the latest call.
    state.value = value
}

/** A picture (draws nothing here). */
fun ImagePainterBox(bitmap: androidx.compose.ui.graphics.ImageBitmap, contentDescription: String?, modifier: androidx.compose.ui.Modifier,
                    alignment: androidx.compose.ui.Alignment, contentScale: androidx.compose.ui.layout.ContentScale, alpha: Float,
                    colorFilter: androidx.compose.ui.graphics.ColorFilter?, filterQuality: androidx.compose.ui.graphics.FilterQuality) {}

/** An icon (draws nothing here). */
fun ItemPainterBox(painter: androidx.compose.ui.graphics.vector.ImageVector, modifier: androidx.compose.ui.Modifier, contentDescription: String?) {}
