package app.ui.handlers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.feedback.FieldState

/** The restart lambda of a field's group: draws the field again with the flags it was drawn with. */
open class RecomposeBlock(@JvmField val field: FieldState, @JvmField val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) = field.Content(composer, updateChangedFlags(changed or 1))
}

class RestartCallback(field: FieldState, changed: Int, kind: Int) : RecomposeBlock(field, changed, kind)
