// Stand-in for Compose layout helper calls (a_2.l skippable update, a_2.m group ends) under the
// short names the merged utility code uses. Compose's renderer can't run here.
package w3

object a_2 {
    @JvmStatic
    fun l(composer: O.m_2, materialized: Any?, updater: O.m_2) {}

    @JvmStatic
    fun m(composer: O.m_2, a: Boolean, b: Boolean, c: Boolean, d: Boolean) {}
}
