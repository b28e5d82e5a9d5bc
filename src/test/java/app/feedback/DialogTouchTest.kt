/*
 * Checks two touch paths of the feedback UI on a real MainActivity. A field's picture opens a
 * viewer dialog only for the full-width type, and a near-vertical downward fling closes it. A
 * slide-in's touch handler passes touches outside its panel to the activity only while the host UI
 * is not blocked.
 */
package app.feedback

import android.os.SystemClock
import android.view.MotionEvent
import com.google.firebase.messaging.t_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.sytenor.plus.MainActivity
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DialogTouchTest {
    /**
     * A real activity, built before the holder below because the holder needs it.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The provider's weak reference is enough because the test keeps the activity in the field
     * above.
     */
    private val holder = SourceHolder(t_2(null, ua.c_2.a(ActivityProvider().apply { activityRef = WeakReference(activity) }), ua.c_2.a(DefaultTheme()), null))

    /**
     * Runs the action a field uses for its picture: a fixed URL, centred, with the given type.
     */
    private fun open(type: ImageType) = FieldImageLaunchAction(FeedbackFieldImage("https://example.org/p.png", null, ImageAlignment.Center, type), holder, 0).invoke()

    private fun fling(dialog: FeedbackDialog3, dx: Float, dy: Float) {
        // A 20 ms gesture: down at (100, 100), a move to half the offset, then up at the full
        // offset.
        val t = SystemClock.uptimeMillis()
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100f + dx / 2, 100f + dy / 2, 0))
        dialog.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100f + dx, 100f + dy, 0))
    }

    @Test
    fun aFieldsPictureOpensInTheViewerAndASwipeDownClosesIt() {
        open(ImageType.Default)
        // A Default picture opens no dialog.
        assertEquals(null, ShadowDialog.getLatestDialog())
        open(ImageType.FullWidth)
        val viewer = ShadowDialog.getLatestDialog() as FeedbackDialog3
        // 300 across and 400 down, mostly sideways, leaves the viewer open.
        fling(viewer, 300f, 400f)
        assertEquals(true, viewer.isShowing)
        // 20 across and 400 down, almost straight down, closes it.
        fling(viewer, 20f, 400f)
        assertEquals(false, viewer.isShowing)
    }

    @Test
    fun aSlideInPassesTouchesOutsideItsPanelToTheActivityUnlessTheHostIsBlocked() {
        // The resolver gets this very object, which the test later changes in place.
        val settings = ru.ixrenia.pub.sdk.UxFbSettings.getDefault().apply { slideInUiBlocked = false }
        val handler = FeedbackTouchHandler(ActivityProvider().apply { activityRef = WeakReference(activity) }, PlatformCodeResolver(settings))
        // The panel spans y from 100 to 200, so y 150 is inside and y 50 outside.
        handler.attachTo(android.widget.FrameLayout(activity).apply { layout(0, 100, 100, 200) })
        val handled = ArrayList<Float>()
        // Each touch is a down at x 50; handled records y whenever the handler runs the given
        // task.
        fun touch(y: Float) = handler.dispatchTouch(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50f, y, 0), app.dispatch.MultiTask { handled += y; true })
        touch(150f)
        touch(50f)
        // From here the host UI is blocked.
        settings.slideInUiBlocked = true
        touch(50f)
        // The inside touch and the outside touch made while unblocked reach the task; the blocked
        // outside touch does not.
        assertEquals(listOf(150f, 50f), handled)
    }
}
