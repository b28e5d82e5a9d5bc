/*
 * Draws a gallery's current picture: invoke casts dialog to FeedbackDialog2 and adds an ImageView
 * showing currentItem's bitmap to the view being composed, if there is one.
 */
package app.feedback

import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import kotlin.jvm.internal.Lambda

/**
 * Content of the feedback dialogs (the composer and changed flags it is called with are the
 * renderer's); kind 1: FeedbackDialog2's gallery, the attached picture it was opened on.
 */
class DialogContent(@JvmField val dialog: Any, @JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Throws ClassCastException for any other dialog type.
        val gallery = dialog as FeedbackDialog2
        ComposeView.composing?.addView(ImageView(gallery.context).apply { setImageBitmap(gallery.currentItem.bitmap) })
        return Unit
    }
}
