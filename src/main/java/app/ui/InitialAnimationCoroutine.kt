/*
 * Suspends while animating the drag state's animationState back to 0.
 */
package app.ui

import app.animation.animateTo
import app.animation.createSpec

suspend fun ScrollDragState.runInitialAnimation() {
    animateTo(animationState, 0.0f, createSpec(1, 0.5f), true, null)
}
