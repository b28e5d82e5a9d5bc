// Stand-in for Compose foundation's text-field selection manager under the short names the merged
// code uses (app/ui/handlers/DispatchLambda kinds 11, 21, 22): J_2 (J.kt) the manager (g sets the
// handle shown, j() whether it is editable, l the value, d its layout state, f the clipboard, j the
// toolbar flag state), N_2 a context-menu action of it (cut, copy, paste, select all by kind).
package J

/** A text field's value: a its text (b the string), b its selection range. */
class FieldValue(@JvmField val a: TextHolder, @JvmField val b: Long)

class TextHolder(@JvmField val b: String)

fun interface LayoutState {
    fun d(): Any?
}

/**
 * Only the menu closes here; the manager's cut, copy, paste or select all never runs.
 */
class N_2(@JvmField val menu: x.l_2, @JvmField val manager: J_2, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = menu.close()
}
