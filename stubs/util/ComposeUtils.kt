// Stand-in for Compose UI's view-tree owner setup of a dialog (what ComposeView needs to find its
// lifecycle) under the name the merged code (FeedbackDialog3) uses: the dialog's decor view gets
// the dialog as its lifecycle owner.
package util

import androidx.activity.ComponentDialog
import androidx.lifecycle.ViewTreeLifecycleOwner

object ComposeUtils {
    @JvmStatic
    fun attachViewTreeOwners(dialog: ComponentDialog) {
        dialog.window?.decorView?.let { ViewTreeLifecycleOwner.set(it, dialog) }
    }
}
