// Stand-in for Compose foundation's text input internals under their names (app/feedback/
// ValueLambda kinds 1 and 2): the cursor's blink alpha, the legacy input service adapter with the
// text field's modifier node, and the request an input method is started with.
package androidx.compose.foundation.text.input.internal

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue

class CursorAnimationState {
    @JvmField
    var cursorAlpha = 1f
}

class LegacyPlatformTextInputServiceAdapter {
    @JvmField
    var textInputModifierNode: TextInputModifierNode? = null

    class TextInputModifierNode(
        @JvmField val legacyTextFieldState: LegacyTextFieldState?,
        @JvmField val textFieldSelectionManager: Any?,
    ) : CompositionLocalConsumerModifierNode
}

class LegacyTextInputMethodRequest {
    var state: TextFieldValue? = null
    var imeOptions: ImeOptions? = null
    var onEditCommand: ((List<EditCommand>) -> Unit)? = null
    var onImeActionPerformed: ((ImeAction) -> Unit)? = null
    var legacyTextFieldState: LegacyTextFieldState? = null
    var textFieldSelectionManager: Any? = null
    var viewConfiguration: ViewConfiguration? = null
}
