/*
 * Shows a feedback dialog whose body is Compose content and whose touches pass through a swipe
 * gesture detector first. Construction builds the callback, then the detector that holds it, and
 * then shows the dialog. The first show leads to onCreate, which sets a ComposeView rendering
 * FeedbackContentLambda2 with this dialog's theme, url and callback.
 */
package app.feedback

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.ui.platform.ComposeView
import app.ui.CallbackAdapter
import util.ComposeUtils

class FeedbackDialog3(
    feedbackActivityHelper: FeedbackActivityHelper,
    val feedbackTheme: Theme,
    val url: String,
) :
    AppCompatDialog((feedbackActivityHelper as ActivityProvider).context(), 2132017476) {
    /**
     * Body properties are set in declaration order. callback comes before gestureDetector, which
     * hands it to the listener.
     */
    val callback =
        app.render.DeferredAction(this, 8)

    val gestureDetector =
        GestureDetector(
            (feedbackActivityHelper as ActivityProvider).context(),
            SwipeGestureListener(callback, 0),
        )

    // The dialog is shown once its callback and gesture handling are set up
    init {
        // show() runs from init, after the constructor properties and the callback and detector
        // are set, so onCreate can read all of them.
        show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A touch that the gesture detector consumes never reaches the dialog's views; any other
        // touch goes through normal dispatch.
        if (gestureDetector.onTouchEvent(ev)) return true
        return super.dispatchTouchEvent(ev)
    }

    /* -------------------------------------------------------------------------- */
    /*                                    Ui                                      */
    /* -------------------------------------------------------------------------- */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(context)
        ComposeUtils.attachViewTreeOwners(this)
        composeView.setContent {
            FeedbackContentLambda2(this@FeedbackDialog3)
        }
        setContentView(composeView)
    }
}
