/*
 * Shows a full-screen dialog whose touches go first to a GestureDetector driven by a
 * SwipeGestureListener wrapping dismissCallback. Its content is a ComposeView that renders
 * DialogContent for this dialog. Constructing the dialog is enough to display it.
 */
package app.feedback

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.compose.ui.platform.ComposeView
import h.C_2

internal class FeedbackDialog2(
    feedbackActivityHelper: ActivityHelper,
    val feedbackTheme: Theme,
    val items: S.c_2,
    val currentItem: FeedbackItem
) : C_2((feedbackActivityHelper as DefaultActivityHelper).context(), R.style.FeedbackFullScreenTheme) {

    val dismissCallback: C.S_2 = C.S_2(this, 8)
    val gestureDetector: GestureDetector = GestureDetector(
        (feedbackActivityHelper as DefaultActivityHelper).context(),
        SwipeGestureListener(dismissCallback, 1)
    )

    // The dialog is shown once its gesture handling is set up; Dialog.show() runs onCreate on
    // first show, which builds the content.
    init {
        show()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A gesture the detector handles is consumed here and never reaches the dialog's views.
        if (gestureDetector.onTouchEvent(ev)) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(context)
        r0.c_2.f(this)
        composeView.setContent(W.g_2(242275851, true, DialogContent(this, 1)))
        setContentView(composeView)
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
