// Stand-in for Compose foundation text and focus internals under the short names the merged code
// uses (app/ui/handlers/DispatchLambda kinds 11-13, 15): T_2 the text field's handle state, Z_2 key
// and focus helpers (l whether an event is the key, m the focus targets laid out in order), d0_2 a
// link's state (a its interactions: g() their flags), e0_2 what gives the focus targets (b), m0_2 a
// link's style scope (a the builder styles are added to), L0_2 the text layout owner.
package F

import android.view.KeyEvent

enum class T_2 { None, Selection, Cursor }

object Z_2 {
    @JvmStatic
    fun l(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode

    @JvmStatic
    fun m(targets: List<*>, order: () -> Any?): List<*>? = targets.ifEmpty { null }
}

fun interface Interactions {
    fun g(): Int
}

class d0_2(@JvmField val a: Interactions)

class e0_2(@JvmField val b: () -> Any?)

class m0_2(@JvmField val a: J0.e_2)

class L0_2
