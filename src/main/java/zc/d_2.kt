/*
 * Three static entry points that return at once. None calls its callbacks (onClick, offset) or
 * uses its composer or changed arguments.
 */
package zc

import Ed.O0_2

/** One option row of the picker; the Compose stand-in composer draws nothing, so it only reads its arguments. */
object d_2 {
    @JvmStatic
    fun g(selected: Boolean, option: O0_2, onClick: Function1<*, *>, composer: O.m_2, changed: Int) {}

    /** A part of the feedback dialog's column; nothing to draw here. */
    @JvmStatic
    fun h(composer: O.m_2, changed: Int) {}

    /** A draggable control at the offset offset() gives (draws nothing here). */
    @JvmStatic
    fun c(modifier: a0.p_2, offset: Function0<g0.b_2>, enabled: Boolean, composer: O.m_2, changed: Int) {}
}
