// Stand-in for Compose UI helpers under the short name the merged utility code uses: B0_2.H the
// shadow modifier, B0_2.b a solid brush of a color. Compose's renderer can't run here.
package s8

import a0.Element
import a0.p_2

object B0_2 {
    @JvmStatic
    fun H(modifier: p_2, elevation: Float, shape: Any?): p_2 = modifier.g(Element("shadow", listOf(elevation, shape)))

    /** clickable: onClick runs on a tap (kept with the modifier; nothing is tapped here). */
    @JvmStatic
    fun c(modifier: p_2, onClick: () -> Unit): p_2 = modifier.g(Element("clickable", listOf(onClick)))

    @JvmStatic
    fun b(color: Long): h0.S_2 = h0.S_2(color)

    /** A lazy item's content at index (with its key), under its saveable state: nothing to draw here. */
    @JvmStatic
    fun j(provider: B.i, saveableState: Any?, index: Int, key: Any?, composer: O.m_2, changed: Int) {}
}
