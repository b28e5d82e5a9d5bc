/*
 * Resolves a toolbar element during composition. Kind 0 or 1 gives a ToolbarIcon with the forward
 * or back icon, and any other kind gives a localized platform string for action, so callers of
 * invoke must check which type they received.
 */
package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

class ToolbarLambda(private val action: Int, private val kind: Int) {

    private companion object {

        const val IC_FORWARD = 0
        const val IC_BACK = 1
    }

    @Composable
    fun invoke(): Any = when (kind) {
        IC_FORWARD -> ToolbarIcon(forwardIcon)
        IC_BACK -> ToolbarIcon(backIcon)
        else -> {
            // Actions 1 to 4 map to cut, copy, paste and select all, and any other value throws
            // NullPointerException.
            val resourceId = when (action) {
                1 -> android.R.string.cut
                2 -> android.R.string.copy
                3 -> android.R.string.paste
                4 -> android.R.string.selectAll
                else -> throw NullPointerException()
            }
            stringResource(resourceId)
        }
    }
}
