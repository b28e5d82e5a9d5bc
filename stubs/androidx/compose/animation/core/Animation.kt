// Stand-in for Compose animation-core (its served artifact needs the Compose runtime the renderer
// stand-in replaces): an Animatable holds its value and animateTo sets the target at once (no frames
// run here); tween is the spec it is given.
package androidx.compose.animation.core

class AnimationVector1D(@JvmField var value: Float)

class TweenSpec<T>(@JvmField val durationMillis: Int, @JvmField val delay: Int, @JvmField val easing: Any?)

/**
 * Easing defaults to null here, while Compose's tween defaults it to FastOutSlowInEasing.
 */
fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Any? = null): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

class Animatable<T, V>(initialValue: T) {
    var value: T = initialValue
        private set

    suspend fun animateTo(targetValue: T, animationSpec: TweenSpec<T>) {
        value = targetValue
    }
}
