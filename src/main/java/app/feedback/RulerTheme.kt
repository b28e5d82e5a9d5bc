/*
 * Fixed sizes in dp for the ruler layouts, plus two small sources of colour; the sizes are
 * constants and do not change with the theme.
 */
package app.feedback

import androidx.compose.ui.unit.dp

/** The toolbar's colours: the colour its arrows are drawn in (CallbackAdapter mode 8). */
fun interface ToolbarTheme {
    fun arrowColor(): Any
}

/** The colour the ruler's divider takes its tone from (CallbackAdapter mode 9). */
class RotateSimpleHolder(@JvmField val hex: String)

/** The ruler's sizes. */
object RotateSimpleKt {
    val spacing_2 = 8.dp
    val size_1 = 2.dp
    val size_2 = 1.dp
}

/** The NPS ruler's sizes (ActionHandler kind 2: the padding its items are laid out within). */
object RotateSimple {
    val spacingLarge = 16.dp
}
