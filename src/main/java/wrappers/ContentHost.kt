/*
 * render returns at once, never calling onValue or using the composer.
 */
package wrappers

import androidx.compose.runtime.Composer

/** The host of a numeric field's control: a choice calls onValue with it (draws nothing here). */
object ContentHost {
    @JvmStatic
    fun render(onValue: Function1<*, *>, composer: Composer, changed: Int) {}
}
