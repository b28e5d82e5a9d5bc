/*
 * Gives window setup and callbacks for the two campaign dialog layouts. Each dialog owns a
 * DialogHost that wraps content in a ComposeView over the activity and keeps the back callback it
 * is handed. The static applyWindowSettings helpers take effect only once the dialog has a window.
 * The popup fills both dimensions. The bottom sheet fills the width, wraps its height and sits at
 * the bottom.
 */
package app.feedback

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.platform.ComposeView

/**
 * What a campaign dialog's content is hosted in: a view that draws the content (on the renderer
 * stand-in, that runs it once and draws nothing) and the callback the dialog gets back presses by.
 */
class DialogHost(private val activity: Activity) {
    var callback: Any? = null
        private set

    /**
     * Each call builds a new ComposeView, so two calls give two separate views of the same
     * content.
     */
    fun createView(content: ComposableLambdaImpl): View = ComposeView(activity).apply { setContent(content) }

    fun setCallback(callback: Any?) {
        this.callback = callback
    }
}

/** The popup campaign dialog (layout POPUP): full-screen content over the host screen. */
class FullScreenDialog(activity: Activity) : Dialog(activity) {
    val host = DialogHost(activity)

    companion object {
        /** The popup fills the window and lets the content draw behind the system bars. */
        @JvmStatic
        fun applyWindowSettings(dialog: Dialog) {
            // Does nothing while the dialog has no window, since the safe call skips the layout.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}

/** The bottom-sheet campaign dialog (layout BOTTOM_SHEET): content at the bottom of the window. */
class FeedbackBottomSheetDialog(activity: Activity) : Dialog(activity) {
    val host = DialogHost(activity)

    companion object {
        @JvmStatic
        fun applyWindowSettings(dialog: Dialog) {
            // The width matches the parent, the height wraps the content, and gravity BOTTOM keeps
            // the sheet at the window's lower edge.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(android.view.Gravity.BOTTOM)
        }
    }
}

/** The popup's content (kind 2): its campaign screen, which draws nothing on the renderer stand-in. */
class DialogContentLambda(@JvmField val dialog: Dialog, @JvmField val kind: Int, @JvmField val flags: Byte) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}

/** The bottom sheet's content (kind 1), like the popup's. */
class DialogSetupLambda(@JvmField val dialog: Dialog, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}

/** The popup's back callback (kind 2): dismisses it. */
class FullScreenCallback(@JvmField val dialog: Dialog, @JvmField val kind: Int) : () -> Unit {
    /**
     * Calls dismiss rather than cancel, so a cancel listener on the dialog is not run by this
     * callback.
     */
    override fun invoke() = dialog.dismiss()
}

/** The bottom sheet's back callback (kind 3): dismisses it. */
class DialogSetupAction(@JvmField val dialog: Dialog, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
