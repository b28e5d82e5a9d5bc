/*
 * Single-argument lambda that reads the Animatable's current value on each run and writes it to
 * the layer scope it receives: cat 0 passes it to a(), while other cats turn it into a ratio for
 * f() and set k() to L.Y_2.c.
 */
package app.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Lambda

/** Applies the animated value to a graphics layer as alpha (0) or as scale (otherwise). */
class GraphicsLayerAlphaBinder(
    @JvmField val animatable: Animatable<Float, AnimationVector1D>,
    @JvmField val cat: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (cat) {
            0 -> {
                val scope = p1 as h0.z_2
                val alpha = animatable.value
                (scope as h0.M_2).a(alpha)
                return Unit
            }
            else -> {
                val scope = p1 as h0.z_2
                val progress = animatable.value
                val numerator = L.Y_2.d(scope, progress)
                val denominator = L.Y_2.e(scope, progress)
                // A zero denominator yields 1f instead of dividing; e.g. 3 over 6 gives 0.5.
                val scale = if (denominator == 0f) 1f else numerator / denominator
                val layer = scope as h0.M_2
                layer.f(scale)
                layer.k(L.Y_2.c)
                return Unit
            }
        }
    }
}
