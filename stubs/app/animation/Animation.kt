// Stand-in for Compose animation-core under the names the merged code uses: AnimationState (its
// value), animateTo (no frame clock runs here: the target is reached at once), createSpec a spring
// spec (damping ratio, stiffness).
package app.animation

class AnimationState(initial: Float) {
    var value: Float = initial
}

class SpringSpec(val dampingRatio: Int, val stiffness: Float)

fun createSpec(dampingRatio: Int, stiffness: Float): SpringSpec = SpringSpec(dampingRatio, stiffness)

/**
 * Jumps to the target at once; Compose's animateTo steps the value each frame along the spec.
 */
suspend fun animateTo(state: AnimationState, target: Float, spec: Any?, sequential: Boolean, block: Any?) {
    state.value = target
}
