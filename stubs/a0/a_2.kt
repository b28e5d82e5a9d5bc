// Stand-in for Compose UI's materializeModifier under the short name the merged code uses (app/ui/
// handlers/ComposeLambda kinds 11 and 13): the modifier as the node gets it (no composed modifiers
// are expanded here).
package a0

object a_2 {
    @JvmStatic
    fun c(composer: O.m_2, modifier: p_2): p_2 = modifier
}
