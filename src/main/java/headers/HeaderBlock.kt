/*
 * Draws a header field's title as styled text when invoked as a composable lambda.
 */
package headers

import androidx.compose.runtime.Composer
import app.feedback.FieldState
import text.StyledTexts

/** A header field's content (kind 3): its title text, through the campaign text markup. */
class HeaderBlock(@JvmField val field: FieldState, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // A null title returns early, so the header emits nothing until its state holds text.
        val title = field.state.value ?: return
        // Draws in black at unspecified size, with an empty click handler so taps do nothing.
        StyledTexts.StyledText(title, a0.m_2.a, androidx.compose.ui.graphics.Color.Black,
            androidx.compose.ui.unit.TextUnit.Unspecified, androidx.compose.ui.text.font.FontFamily(null), {}, composer, 0)
    }
}
