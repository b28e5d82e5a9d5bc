/*
 * Suspend function object that, each time it is run, animates the shared Animatable down to 0f
 * with a 300 ms tween and ignores the scope it receives.
 */
package app.feedback

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

/** Animates the value to 0 over 300 ms. */
class AlphaFadeInAnimation(
    @JvmField val animatable: Animatable<Float, AnimationVector1D>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0f, tween(300))
    }
}
