// Stand-in for Compose foundation-layout's Column internals that the shrinker put beside
// app/ui/handlers/ComposeLambda (kinds 11 and 17): Q_2 and g0_2 PaddingValues (A.Q_2), h_2 the
// vertical arrangements (d: top), V_2.a the column measure policy, Z_2.a the column scope its
// content runs in. Nothing is measured or placed here (the renderer stand-in makes no nodes).
package app.ui.handlers

typealias Q_2 = A.Q_2

typealias g0_2 = A.Q_2

class Arrangement(@JvmField val name: String)

object h_2 {
    @JvmField
    val d = Arrangement("Top")
}

object V_2 {
    @JvmStatic
    fun a(arrangement: Arrangement, alignment: a0.Alignment, composer: O.m_2, changed: Int): x0.N_2 = object : x0.N_2 {
        override fun f(scope: x0.P_2, measurables: List<*>, constraints: Long): x0.O_2 = scope.E(0, 0, emptyMap(), null)
    }
}

object Z_2 {
    @JvmField
    val a: A.z_2 = object : A.z_2 {}
}
