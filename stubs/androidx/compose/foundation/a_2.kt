// Stand-in for Compose foundation's background modifier (a_2.b) under the short name the merged
// utility code uses. Compose's renderer can't run here: the modifier is only chained.
package androidx.compose.foundation

import a0.Element
import a0.p_2

object a_2 {
    @JvmStatic
    fun b(modifier: p_2, brush: Any?, shape: Any?): p_2 = modifier.g(Element("background", listOf(brush, shape)))

    /** clickable(enabled, label, onClick): kept with the modifier (nothing is tapped here). */
    @JvmStatic
    fun e(modifier: p_2, enabled: Boolean, label: String?, onClick: Function0<*>, mask: Int): p_2 = modifier.g(Element("clickable", listOf(onClick)))
}
