/*
 * Exposes a field footer's text-input renderer as a static method for Java callers; its body emits
 * nothing.
 */
package footers

import androidx.compose.runtime.Composer

/** The footer of a field view: its text input, which calls onValue with the text (draws nothing here). */
object FooterViews {
    @JvmStatic
    fun render(onValue: Function1<*, *>, composer: Composer, changed: Int) {}
}
