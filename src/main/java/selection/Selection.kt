/*
 * Holds a selection field's data and its tap-handling composable, whose body is empty.
 */
package selection

import androidx.compose.runtime.Composer
import input.InputValue
import layout.PaddingValues

/** An item of a selection list. */
class SelectionItem(@JvmField val text: String)

/** Whether a selection field is open. */
class SelectionState(@JvmField var expanded: Boolean = false)

/** A selection field: a tap calls onClick (draws nothing here). */
object SelectionViews {
    /**
     * The caller keeps the SelectionState and changes expanded itself; nothing here writes it.
     */
    @JvmStatic
    fun SelectionField(value: InputValue, onClick: Function0<*>, state: SelectionState, padding: PaddingValues, composer: Composer, changed: Int) {}
}
