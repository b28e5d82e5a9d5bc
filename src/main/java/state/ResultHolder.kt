/*
 * Lets in-app code reach the WebView and its listener through InAppUi and WebViewHost, and run
 * scripts in the page.
 */
package state

import android.webkit.WebView
import cloud.galvenor.mobile_sdk.inapp.presentation.view.InAppViewListener
import ui.InAppUi
import web.WebViewHost

/** An in-app's WebView with its listener: runs work for it on the main thread and scripts in its page. */
class ResultHolder(override val webView: WebView, override val listener: InAppViewListener?) : InAppUi(), WebViewHost {
    /**
     * The call must be made on the WebView's thread, and the script's result reaches the callback
     * as a JSON-encoded string.
     */
    fun evaluateJavaScript(script: String, callback: (String?) -> Unit) = webView.evaluateJavascript(script) { callback(it) }
}
