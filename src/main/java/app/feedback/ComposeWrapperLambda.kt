/*
 * Packs the arguments of one of three composable calls into a Function2 that is invoked later with
 * a Composer; each public constructor fixes kind and the order in which modifier, content and
 * enabled are taken.
 */
package app.feedback

import androidx.compose.runtime.Composer

class ComposeWrapperLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Any,
    @JvmField val content: Any,
    @JvmField val enabled: Boolean,
    @JvmField val changed: Int
) : Function2<Composer, Int, Unit> {

    constructor(
        modifier: a0.p_2,
        enabled: Boolean,
        content: W.g_2,
        changed: Int
    ) : this(0, modifier, content, enabled, changed)

    constructor(
        modifier: a0.p_2,
        content: Function0<*>,
        enabled: Boolean,
        changed: Int
    ) : this(1, modifier, content, enabled, changed)

    constructor(
        enabled: Boolean,
        modifier: U0.j_2,
        content: J.J_2,
        changed: Int
    ) : this(2, modifier, content, enabled, changed)

    /**
     * p2 is not used; every branch passes O.z_2.v(changed or 1), so bit 0 is always set and
     * changed = 4 goes in as 5.
     */
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> d4.s_2.g(
                modifier as a0.p_2,
                enabled,
                content as W.g_2,
                p1,
                O.z_2.v(changed or 1)
            )
            1 -> zc.d_2.c(
                modifier as a0.p_2,
                content as Function0<g0.b_2>,
                enabled,
                p1,
                O.z_2.v(changed or 1)
            )
            else -> Y5.b_2.e(
                enabled,
                modifier as U0.j_2,
                content as J.J_2,
                p1,
                O.z_2.v(changed or 1)
            )
        }
    }
}
