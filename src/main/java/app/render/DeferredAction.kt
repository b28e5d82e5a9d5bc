/*
 * One lambda class for two feedback-dialog actions chosen by kind: 7 returns a window y
 * coordinate, 0 when the panel or its parent view is missing, and any other kind dismisses a
 * dialog; target must suit the kind, or the cast throws.
 */
package app.render

import android.app.Dialog
import android.view.View
import app.feedback.FeedbackTouchHandler
import kotlin.jvm.internal.Lambda

/** Zero-argument lambda of the feedback dialogs; [kind] picks what it gives or does. */
class DeferredAction(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // The panel's parent's top in its window: what turns the panel's hit rect into window
        // coordinates, as touch events have them.
        7 -> ((target as FeedbackTouchHandler).websiteView?.parent as? View)?.let { IntArray(2).also(it::getLocationInWindow)[1] } ?: 0
        // A swipe down closes the dialog.
        else -> (target as Dialog).dismiss()
    }
}
