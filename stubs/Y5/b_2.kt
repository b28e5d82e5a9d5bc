// Stand-in for composables the shrinker put under Y5.b_2 (c an Image of a painter; e and f the
// feedback SDK's controls): the renderer stand-in draws nothing, a control's callback is what a user's
// input would call.
package Y5

object b_2 {
    /** A row of the feedback SDK (its composable under this name): runs its content in a row scope. */
    @JvmStatic
    fun h(content: W.g_2, composer: O.m_2, changed: Int) {
        content(object : A.Y_2 {}, composer, changed)
    }

    @JvmStatic
    fun c(painter: n0.f_2, modifier: a0.p_2, contentDescription: String?, composer: O.m_2, changed: Int, defaults: Int) {}

    @JvmStatic
    fun e(enabled: Boolean, modifier: U0.j_2, content: J.J_2, composer: O.m_2, changed: Int) {}

    @JvmStatic
    fun f(onValue: Function1<*, *>, composer: O.m_2, changed: Int) {}
}
