/*
 * Supplies the Compose colour and text size that a button label is drawn with.
 */
package app.feedback

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit

/** How a button's label is drawn: its colour and size (ComposableLambda kind 0). */
interface ButtonAppearance {
    fun textColor(): Color

    fun textSize(): TextUnit
}
