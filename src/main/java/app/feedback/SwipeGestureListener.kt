/*
 * Wraps a swipe action in a gesture listener. Both step values run the same test, and onSwipe must
 * actually be a DeferredAction, or the cast fails on the first fling that passes.
 */
package app.feedback

import android.view.GestureDetector
import android.view.MotionEvent
import app.render.DeferredAction
import kotlin.jvm.internal.Lambda
import kotlin.math.abs

class SwipeGestureListener(
    val onSwipe: Lambda<*>,
    val step: Int
) : GestureDetector.SimpleOnGestureListener() {
    val minDeltaY = 120
    val maxDeltaX = 250
    val minVelocity = 200

    // A downward, mostly vertical fling that is fast enough triggers the swipe action.
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        when (step) {
            0 -> {
                // Example: a start at (100, 300), an end at (180, 450) and velocityY 900 pass,
                // since drift 80 ≤ 250, travel 150 > 120 and 900 > 200. A drift of exactly 250
                // passes, travel of exactly 120 fails, and a null start event always fails.
                return if (e1 != null && abs(e1.x - e2.x) > maxDeltaX || e1 == null ||
                    !(e2.y - e1.y > minDeltaY) || !(abs(velocityY) > minVelocity)
                ) {
                    false
                } else {
                    (onSwipe as DeferredAction).invoke()
                    true
                }
            }

            else -> {
                return if (e1 != null && abs(e1.x - e2.x) > maxDeltaX || e1 == null ||
                    !(e2.y - e1.y > minDeltaY) || !(abs(velocityY) > minVelocity)
                ) {
                    false
                } else {
                    (onSwipe as DeferredAction).invoke()
                    true
                }
            }
        }
    }
}
