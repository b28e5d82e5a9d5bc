// Stand-in for Compose foundation layout internals under the short names the merged utility code
// uses: o_2.f box measure policy, w_2.a column measure policy, A_2.a the column scope. Compose's
// renderer can't run here: a policy only records its alignment.
package A

class MeasurePolicy(@JvmField val kind: String, @JvmField val alignment: a0.Alignment)

object o_2 {
    @JvmStatic
    fun f(alignment: a0.Alignment, composer: O.m_2, changed: Int) = MeasurePolicy("box", alignment)
}

object w_2 {
    @JvmStatic
    fun a(alignment: a0.Alignment, composer: O.m_2, changed: Int) = MeasurePolicy("column", alignment)
}

object A_2 {
    @JvmField
    val a = Any()
}
