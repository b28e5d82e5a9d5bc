// Stand-in for a composable the shrinker put under d4.s_2 (g: a container of content under a
// modifier); the renderer stand-in draws nothing.
package d4

object s_2 {
    @JvmStatic
    fun g(modifier: a0.p_2, enabled: Boolean, content: W.g_2, composer: O.m_2, changed: Int) {}
}
