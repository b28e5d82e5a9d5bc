/*
 * Decides for a floating panel whether each touch is handled by the panel or passed to the
 * activity beneath it. When slide-in UI is not blocked, dispatchTouch takes the hit area from the
 * attached FrameLayout. When it is blocked, handleTouch builds the hit area from the position and
 * size stored by setCallback. Both paths shift that area down by a lazily computed offset, send
 * touches outside it to the activity and run the default action for touches inside. attachTo and
 * setCallback must run before touches arrive, or there is no area to test against.
 */
package app.feedback

import android.graphics.Rect
import android.view.MotionEvent
import android.view.Window
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.dispatch.MultiTask
import app.render.DeferredAction

class FeedbackTouchHandler(
    feedbackActivityHelper: ActivityHelper,
    feedbackSettings: PlatformCodeResolver
) : TouchInterceptor {
    var activity: Window? = null
    var websiteView: FrameLayout? = null
    var content: Pair<*, *>? = null

    val helper: ActivityHelper = feedbackActivityHelper
    val settings: PlatformCodeResolver = feedbackSettings
    /**
     * Computed by DeferredAction on first use and then reused; it must yield a Number, since both
     * touch paths cast it.
     */
    val verticalOffset: Lazy<Any?> = lazy(DeferredAction(this, 7))
    /**
     * One Rect is shared by both touch paths and refilled in place, so no Rect is allocated per
     * event.
     */
    val hitRectLazy: Lazy<Rect> = lazy { Rect() }

    override fun dispatchTouch(ev: MotionEvent, default: MultiTask): Boolean {
        val slideInUiBlocked = settings.settings.slideInUiBlocked
        if (!slideInUiBlocked) {
            if (slideInUiBlocked) throw NoWhenBranchMatchedException()
            websiteView?.getHitRect(hitRect())
            hitRect().offset(0, (verticalOffset.value as Number).toInt())
            // Touches outside the panel go to the activity underneath.
            if (!hitRect().contains(ev.x.toInt(), ev.y.toInt())) {
                // With no activity available, the event is reported as consumed.
                return helper.getActivity()?.dispatchTouchEvent(ev) ?: true
            }
        }
        return default.invoke() as Boolean
    }

    fun hitRect(): Rect = hitRectLazy.value

    override fun applyWindow(window: Window?) {
        this.activity = window
    }

    override fun attachTo(parent: FrameLayout?) {
        this.websiteView = parent
    }

    override fun setCallback(callback: Pair<*, *>?) {
        this.content = callback
    }

    override fun handleTouch(slideInUiBlocked: Boolean, event: MotionEvent, default: MultiTask): Boolean {
        if (slideInUiBlocked) {
            if (!slideInUiBlocked) throw NoWhenBranchMatchedException()
            val rect = hitRect()
            val bounds = content
            if (bounds != null) {
                val size = bounds.second
                // content must hold an Offset first and an IntSize second; position (10, 40) with
                // size 200×80 gives left 10, right 210, top 40, bottom 120 before the vertical
                // shift.
                val position = bounds.first as Offset
                rect.left = position.x.toInt()
                rect.right = (position.x + (size as IntSize).width).toInt()
                rect.top = position.y.toInt()
                rect.bottom = (position.y + size.height).toInt()
            }
            hitRect().offset(0, (verticalOffset.value as Number).toInt())
            if (!hitRect().contains(event.x.toInt(), event.y.toInt())) {
                return helper.getActivity()?.dispatchTouchEvent(event) ?: true
            }
        }
        return default.invoke() as Boolean
    }
}
