// Stand-in for Compose foundation's Spacer under the short name the merged feedback code uses (nothing
// is laid out here).
package A

object c_2 {
    @JvmStatic
    fun b(composer: O.m_2, modifier: a0.p_2) {}
}
