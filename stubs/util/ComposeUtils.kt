// Stand-in for Compose helpers under the made-up name the merged feedback code uses: ui-text's
// FontFamily(Typeface), and the view-tree owner setup of a dialog (what ComposeView needs to find
// its lifecycle: the dialog's decor view gets the dialog as its lifecycle owner).
package util

import android.graphics.Typeface
import androidx.activity.ComponentDialog
import androidx.compose.ui.text.font.FontFamily
import androidx.lifecycle.ViewTreeLifecycleOwner

object ComposeUtils {
    @JvmStatic
    fun fontFamilyOf(typeface: Typeface): FontFamily = FontFamily(typeface)

    @JvmStatic
    fun attachViewTreeOwners(dialog: ComponentDialog) {
        dialog.window?.decorView?.let { ViewTreeLifecycleOwner.set(it, dialog) }
    }
}
