// Stand-in for Compose text input's API 34 helper under the short name the merged code
// (app/feedback/MultiCollector kind 2) uses: a.a starts stylus handwriting on a view.
package H

import android.view.View
import android.view.inputmethod.InputMethodManager

object i {
    @JvmField
    val a = Api34()

    class Api34 {
        fun a(manager: InputMethodManager, view: View) = manager.startStylusHandwriting(view)
    }
}
