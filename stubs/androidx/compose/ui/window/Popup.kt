// Stand-in for Compose UI's popup window internals under their names (app/feedback/ValueLambda's
// last kind): the popup's view with the window manager it is added through and its layout
// parameters (updateParameters keeps what it is shown with), and the popup's properties.
package androidx.compose.ui.window

import android.content.Context
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.ui.unit.LayoutDirection

class PopupProperties(@JvmField val focusable: Boolean = false)

class PopupLayout(context: Context) : FrameLayout(context) {
    @JvmField
    val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)!!

    @JvmField
    val params = WindowManager.LayoutParams()

    var onDismissRequest: (() -> Unit)? = null
    var properties = PopupProperties()
    var testTag = ""
    var direction = LayoutDirection.Ltr

    /**
     * Only stores these values; Compose's PopupLayout also applies the properties to the window's
     * flags and layout.
     */
    fun updateParameters(onDismissRequest: (() -> Unit)?, properties: PopupProperties, testTag: String, layoutDirection: LayoutDirection) {
        this.onDismissRequest = onDismissRequest
        this.properties = properties
        this.testTag = testTag
        direction = layoutDirection
    }
}
