// Stand-in for Compose UI's text-input/subcompose internals under the short names the merged code
// uses (app/render/ActionHandler kind 3): w_2 a measure holder (a its input service, b the
// measurable it last made), v_2 a measure policy, k_2 the density, C_2 a measurable made from them.
package O0

import java.util.concurrent.atomic.AtomicReference

class InputService {
    var policy: Any? = null
    var density: Any? = null
    var measurable: Any? = null
    var modifier: Any? = null

    fun e(policy: v_2, density: k_2, measurable: Any?, modifier: Any?) {
        this.policy = policy
        this.density = density
        this.measurable = measurable
        this.modifier = modifier
    }
}

class w_2(@JvmField val a: InputService) {
    @JvmField
    val b = AtomicReference<C_2?>()
}

class v_2

class k_2

class C_2(@JvmField val holder: w_2, @JvmField val service: InputService)
