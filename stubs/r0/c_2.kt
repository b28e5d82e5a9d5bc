// Stand-in for Compose UI's composite-key setter call (c_2.e), a key event's type (c_2.C), Text
// (c_2.g; with a mode, a themed text field) and a dialog's view-tree owner setup (c_2.f, util.ComposeUtils.attachViewTreeOwners)
// under the short name the merged utility code uses. Compose's renderer can't run here.
package r0

object c_2 {
    /** The type of a key event: 2 down, 1 up, 0 unknown. */
    @JvmStatic
    fun C(event: android.view.KeyEvent): Int = when (event.action) {
        android.view.KeyEvent.ACTION_DOWN -> 2
        android.view.KeyEvent.ACTION_UP -> 1
        else -> 0
    }

    /** Text(text, modifier, color, style): the renderer stand-in draws nothing. */
    @JvmStatic
    fun g(text: String, modifier: a0.p_2?, color: Any?, style: Any?, overflow: Any?, composer: O.m_2, changed: Int, defaults: Int) {}

    /** A themed text field of a mode (1 single line, 2 multi line): the renderer stand-in draws nothing. */
    @JvmStatic
    fun g(mode: Int, modifier: a0.p_2?, colors: Any?, shapes: Any?, keyboard: U0.k_2, composer: O.m_2, changed: Int, defaults: Int) {}

    /**
     * Does nothing with the composer; Compose's Updater.set remembers the value and applies it to
     * the node when inserting or when the value changed.
     */
    @JvmStatic
    fun e(setter: Any?, key: Int, composer: O.m_2, value: Int) {}

    @JvmStatic
    fun f(dialog: androidx.activity.ComponentDialog) = util.ComposeUtils.attachViewTreeOwners(dialog)
}
