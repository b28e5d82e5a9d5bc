// Stand-in for Compose animation-core internals under the short names the merged code uses
// (app/render/ActionHandler kinds 4, 5 and else): c_2 an animation's state holder (c its value
// holder, d() its value, a the next value), j_2 an animation scope (e its value state, f its
// target, a() marks a frame, a.b its converter), l_2 a value holder (b), G_2 a transition's frame
// state (c its start time, a its axes, d whether it runs), D_2 one axis of it, d_2 the
// duration-scale and value helpers. No frame clock runs on the renderer stand-in, so no animation
// advances: these are the types its frame callbacks are written in.
package v

import androidx.compose.runtime.MutableState
import kotlin.coroutines.CoroutineContext

class l_2(@JvmField val b: MutableState<Any?>)

class c_2(@JvmField val c: l_2, @JvmField var target: Any?) {
    fun d(): Any? = c.b.value

    companion object {
        /** The value the animation shows next: its target. */
        @JvmStatic
        fun a(animation: c_2, current: Any?): Any? = animation.target
    }
}

class Converter(@JvmField val b: (Any?) -> Any?)

class j_2(@JvmField val e: MutableState<Any?>, @JvmField val f: Any?, @JvmField val a: Converter) {
    var frames = 0

    fun a() {
        frames++
    }
}

/** The axes of a transition: c of them in a. */
class Axes(@JvmField val a: Array<Any?>, @JvmField val c: Int)

class G_2(@JvmField var c: Long, @JvmField val a: Axes, @JvmField val d: MutableState<Any?>)

/** One animation of an axis: its value (at playtime f, finished at c(playtime)) and target c. */
interface AxisAnimation {
    val c: Any?

    fun f(playtimeNanos: Long): Any?

    fun c(playtimeNanos: Long): Boolean
}

class D_2(
    @JvmField val c: MutableState<Any?>,
    @JvmField val d: AxisAnimation,
    @JvmField val h: l_2,
) {
    @JvmField var e = false
    @JvmField var f = false
    @JvmField var g = 0L
}

object d_2 {
    /** Sets the scope's value from the animation's state. */
    @JvmStatic
    fun o(scope: j_2, state: l_2) {
        scope.e.value = state.b.value
    }

    /** The duration scale the context sets (1 when it sets none). */
    @JvmStatic
    fun j(context: CoroutineContext): Float = 1f
}
