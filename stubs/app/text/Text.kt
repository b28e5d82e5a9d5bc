// Stand-in for Compose foundation text internals under the names the merged code uses
// (app/ui/CallbackAdapter modes 22 and 24): the kind of a selection handle, and a scroll position
// kept between 0 and its maximum.
package app.text

import androidx.compose.runtime.MutableFloatState

enum class ScopeKind { Cursor, SelectionStart, SelectionEnd }

class ScrollTracker(initial: Float, max: Float) {
    val valueState = MutableFloatState(initial)
    val maxState = MutableFloatState(max)

    fun value(): Float = valueState.floatValue
}
