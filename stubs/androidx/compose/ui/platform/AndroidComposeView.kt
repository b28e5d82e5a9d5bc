// Stand-in for Compose UI's AndroidComposeView and its measure-and-layout helper under the names
// (and shrunk member names) that app/tasks2/TaskRunnable uses; nothing renders here: O0 the
// pending hover-exit flag, G0_3 that event, F dispatches it, V0_3 the out-of-frame watcher, s
// measures and lays out, semanticsOwner gives the root semantics node (a).
package androidx.compose.ui.platform

import android.content.Context
import android.view.MotionEvent
import android.view.View

class AndroidComposeView(context: Context) : View(context) {
    @JvmField var O0 = false
    @JvmField var G0_3: MotionEvent? = null
    @JvmField val semanticsOwner = SemanticsOwner()

    fun F(event: MotionEvent) {
        dispatchGenericMotionEvent(event)
    }

    /**
     * Only asks for a layout pass, while Compose measures and lays out at once.
     */
    fun s(sendPointerUpdate: Boolean) {
        requestLayout()
    }

    class SemanticsOwner {
        fun a(): Any = this
    }

    companion object {
        @JvmField var V0_3: Any? = null
    }
}

/** The view's measure-and-layout step (d the view, n checks semantics, L whether one is pending). */
class C_2(@JvmField val d: AndroidComposeView) {
    @JvmField var L = false

    fun n() {}
}
