// Stand-in for Compose UI's popup internals under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kind 28, ComposeLambda kind 13): n_2 the popup layout (its position
// provider, m() positions it), q_2 a position provider, b_2 the effect result that releases it, c_2.h
// its semantics, e_2 its content's position callback, g_2.a its content's measure policy.
package Y0

interface q_2

class n_2 {
    var provider: q_2? = null
        private set
    var positioned = 0

    fun setPositionProvider(provider: q_2) {
        this.provider = provider
    }

    fun m() {
        positioned++
    }

    /** Whether the popup can be positioned: its parent has been laid out (m) and it has a position provider. */
    val canCalculatePosition: Boolean
        get() = provider != null && positioned > 0
}

/** The popup's semantics (h: it is marked a popup). */
object c_2 {
    @JvmField
    val h: (Any?) -> Any? = { receiver -> (receiver as? G0.j_2)?.h(G0.w_2("IsPopup"), true); Unit }
}

/** The popup content's onGloballyPositioned (kind 1: the popup is positioned again). */
class e_2(@JvmField val popup: n_2, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(coordinates: Any?): Any? {
        if (kind == 1) popup.m()
        return Unit
    }
}

/** The popup content's measure policy (a): nothing is measured here. */
object g_2 {
    @JvmField
    val a: x0.N_2 = object : x0.N_2 {
        override fun f(scope: x0.P_2, measurables: List<*>, constraints: Long): x0.O_2 = scope.E(0, 0, emptyMap(), null)
    }
}

class b_2
