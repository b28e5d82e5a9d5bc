// Stand-in for Jetpack Compose's ComposeView (see androidx/compose/runtime/Runtime.kt): a FrameLayout
// whose content runs at each setContent, in which stand-in composables add plain views to it.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable

class ComposeView(context: Context) : FrameLayout(context) {
    fun setContent(content: @Composable () -> Unit) {
        removeAllViews()
        val outer = composing
        composing = this
        try {
            content()
        } finally {
            composing = outer
        }
    }

    companion object {
        /** The view whose content is running. */
        var composing: ComposeView? = null
            private set
    }
}
