// Stand-in for Compose foundation-layout's Box internals that the shrinker put beside
// app/ui/handlers/BoxMeasurePolicy: k_2 BoxChildData (p: match the parent's size), m_2.g the empty
// placement, p_2 and q_2 the placements of one child and of several (nothing is placed here: the
// renderer stand-in lays nothing out).
package app.ui.handlers

class k_2(@JvmField val alignment: a0.h_2, @JvmField val p: Boolean)

object m_2 {
    @JvmField
    val g: (Any?) -> Unit = {}
}

class p_2(
    @JvmField val placeable: x0.a0_2,
    @JvmField val measurable: x0.M_2,
    @JvmField val scope: x0.P_2,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val policy: BoxMeasurePolicy,
) : (Any?) -> Unit {
    override fun invoke(placementScope: Any?) {}
}

class q_2(
    @JvmField val placeables: Array<x0.a0_2?>,
    @JvmField val measurables: List<*>,
    @JvmField val scope: x0.P_2,
    @JvmField val width: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val height: kotlin.jvm.internal.Ref.IntRef,
    @JvmField val policy: BoxMeasurePolicy,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(placementScope: Any?) {}
}
