// Stand-in for Compose foundation's LazyListState internals under the names the merged code uses
// (app/ui/CallbackAdapter mode 0 scrolls it, InitialAnimationCoroutine animates it): the scroll
// position's measure result, the pending delta, and whether each direction can scroll. Nothing is
// measured here (the renderer stand-in lays nothing out), so a remeasure does nothing.
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.animation.AnimationState

class ScrollDragState {
    var canScrollBackward = false
    var canScrollForward = false
    var pendingScrollDelta = 0f
    var reverseScrolling = false
    val positionState: MutableState<MeasureResult> = mutableStateOf(MeasureResult())
    var animationCancellationController: MeasureResult? = null
    val scrollOffsetState: MutableState<Unit> = mutableStateOf(Unit)
    var remeasurement: Remeasurement? = null
    val layoutInfo: MeasureResult get() = positionState.value
    val animationState = AnimationState(0f)

    /**
     * Only stores result; Compose also sets canScrollForward and canScrollBackward.
     */
    fun applyMeasureResult(result: MeasureResult, reverse: Boolean, cheap: Boolean) {
        positionState.value = result
    }

    fun notifyPrefetch(delta: Float, layoutInfo: MeasureResult) {}

    /** The last measured scroll position: its first visible offset moves by a scroll that fits in it. */
    class MeasureResult {
        /**
         * Always false; Compose's returns true when the delta fits without remeasure.
         */
        fun tryScrollWithoutRemeasure(delta: Int, updateOffset: Boolean): Boolean = false
    }

    fun interface Remeasurement {
        fun forceRemeasure()
    }
}
