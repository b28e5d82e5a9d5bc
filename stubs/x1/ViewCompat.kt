// Stand-in for androidx.core's ViewCompat calls under the short names the merged code uses
// (app/ui/handlers/DispatchLambda kind 0): J_2.c sets a view's insets listener, S_2.o its insets
// animation callback (the platform calls).
package x1

import android.view.View

object J_2 {
    @JvmStatic
    fun c(view: View, listener: View.OnApplyWindowInsetsListener?) = view.setOnApplyWindowInsetsListener(listener)
}

object S_2 {
    @JvmStatic
    fun o(view: View, callback: Any?) {
        // Other callback types are dropped here, whereas ViewCompat takes its own compat callback
        // and wraps it.
        if (callback is android.view.WindowInsetsAnimation.Callback) view.setWindowInsetsAnimationCallback(callback)
    }
}
