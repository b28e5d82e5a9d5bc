// Stand-in for Jetpack Compose's ComposeView (see androidx/compose/runtime/Runtime.kt): a FrameLayout
// whose content runs at each setContent, in which stand-in composables add plain views to it; lowered
// composable content runs with the renderer stand-in of androidx/compose/runtime/Composer.kt.
package androidx.compose.ui.platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl

class ComposeView(context: Context) : FrameLayout(context) {
    /**
     * Runs the content at once and only on this call; Compose composes when the view is attached
     * and recomposes on state changes.
     */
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

    /** Runs lowered composable content with a fresh renderer (it draws nothing). */
    fun setContent(content: ComposableLambdaImpl) = setContent { content(ComposerImpl(), 1) }

    companion object {
        /** The view whose content is running. */
        var composing: ComposeView? = null
            private set
    }
}
