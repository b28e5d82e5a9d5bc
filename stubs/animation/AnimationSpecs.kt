// Stand-in for Compose's tween (with its default-argument mask) under the made-up name the merged
// feedback code uses.
package animation

import androidx.compose.animation.core.TweenSpec

object AnimationSpecs {
    @JvmStatic
    fun tween(durationMillis: Int, delayMillis: Int, easing: Any?, mask: Int): TweenSpec<Any?> =
        TweenSpec(durationMillis, delayMillis, easing)
}
