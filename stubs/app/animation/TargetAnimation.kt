// Stand-in for Compose animation-core under the names the merged code uses (app/dispatch/
// DispatchLambda kinds 3 and 12): a scroll position, an animation's spec, the Float converter, the
// animation toward a target, and the holder of a running target animation (its target and delta,
// the animation, whether it runs). No frame clock runs here.
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlin.coroutines.Continuation

class ScrollState(var value: Int = 0)

class AnimationConfig(@JvmField val durationMillis: Int = 300)

class TwoWayConverter<T>(@JvmField val toFloat: (T) -> Float, @JvmField val fromFloat: (Float) -> T)

object Converters {
    @JvmField
    val floatConverter = TwoWayConverter<Float>({ it }, { it })
}

class TargetAnimation(
    @JvmField val config: AnimationConfig,
    @JvmField val converter: TwoWayConverter<Float>,
    @JvmField val target: Float,
    @JvmField val delta: Float,
    @JvmField val completion: Continuation<*>?,
)

class AnimationRunState {
    @JvmField
    val runningState: MutableState<Boolean> = mutableStateOf(false)
}

class ValueHolder {
    var second: Float? = null
    var third: Float? = null
    var job: TargetAnimation? = null
    val state = AnimationRunState()
    var done = true
    var pending = false
}
