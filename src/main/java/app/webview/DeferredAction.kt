package app.webview

import android.view.View
import android.webkit.WebView
import storage.PreferencesStore
import web.WebViewHost

class DeferredAction(
    val kind: Int,
    val flag: Boolean,
    val payload: Any?
) : () -> Unit {

    /**
     * Builds kind 2, which runs the action only when flag is true.
     */
    constructor(action: () -> Unit, flag: Boolean) : this(2, flag, action)

    // kind 0 toggles the WebView's visibility, 1 stores a boolean preference, otherwise runs the action when flag is set
    override fun invoke() {
        when (kind) {
            0 -> {
                // payload must match kind, or the cast throws ClassCastException.
                val holder = payload as WebViewHost
                (holder.webView as WebView).visibility = if (flag) View.VISIBLE else View.INVISIBLE
            }

            // apply() writes the preference asynchronously.
            1 -> PreferencesStore.preferences.edit().putBoolean(payload as String, flag)
                .apply()

            else -> if (flag) (payload as () -> Unit)()
        }
    }
}
