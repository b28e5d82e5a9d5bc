// Stand-in for Compose foundation's legacy text field internals under their names (app/feedback/
// ValueLambda kinds 1 and 2): the cursor's default thickness, and the field's state (layoutResult
// its laid-out text, which gives the cursor's rect at an offset).
package androidx.compose.foundation.text

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

val DefaultCursorThickness: Dp = 2.dp

class LegacyTextFieldState {
    @JvmField
    var layoutResult: LayoutResultProxy? = null

    class LayoutResultProxy(@JvmField val value: CursorLayout)

    fun interface CursorLayout {
        fun getCursorRect(offset: Int): Rect
    }
}
