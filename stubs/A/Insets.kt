// Stand-in for Compose foundation-layout's window-insets internals under the short names the merged
// code uses (app/ui/handlers/DispatchLambda kind 0): h0_2 the insets holder of a view (v its
// listener, u how many users it has), f0_2 the effect result that releases a user (by kind), Q_2
// PaddingValues (a the start padding for a layout direction).
package A

import android.view.View
import android.view.WindowInsets
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class InsetsListener : View.OnAttachStateChangeListener, View.OnApplyWindowInsetsListener {
    var insets: WindowInsets? = null

    override fun onViewAttachedToWindow(v: View) {
        v.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(v: View) {}

    /**
     * Always returns the insets unconsumed here; Compose's listener consumes them when its holder
     * is set to.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        this.insets = insets
        return insets
    }
}

class h0_2 {
    @JvmField val v = InsetsListener()
    @JvmField var u = 0
}

class f0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?)

fun interface Q_2 {
    fun a(direction: LayoutDirection): Dp
}
