// Stand-in for an SDK composable the shrinker put under Pb.a_2 (h: a part of the feedback dialog's
// scrollable column): the renderer stand-in draws nothing, so it has nothing to emit.
package Pb

object a_2 {
    @JvmStatic
    fun h(composer: O.m_2, changed: Int) {}
}
