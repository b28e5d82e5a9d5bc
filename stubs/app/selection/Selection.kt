// Stand-in for Compose foundation's text-selection semantics under the names the merged code uses
// (app/ui/CallbackAdapter mode 22): where the cursor is, the key it is published under, and the
// request published.
package app.selection

import app.text.ScopeKind

fun interface ClockHolder {
    fun cursorPosition(): Long
}

object ModifierKeys {
    /**
     * A plain string, not Compose's SemanticsPropertyKey.
     */
    @JvmField
    val cursor = "SelectionHandleInfo"
}

data class RequestKey(val kind: ScopeKind, val position: Long, val anchor: Int, val visible: Boolean)
