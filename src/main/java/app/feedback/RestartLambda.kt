/*
 * A restart lambda that redraws the default action content, for kind 1 only, with bit 1 set in the
 * changed flags before updateChangedFlags; any other kind does nothing.
 */
package app.feedback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** The restart lambda of a field's inner group: kind 1 draws the default action content again. */
class RestartLambda(@JvmField val changed: Int, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        if (kind == 1) composables.ComposableRenderer.render(DefaultActions.defaultAction, composer, updateChangedFlags(changed or 1))
    }
}
