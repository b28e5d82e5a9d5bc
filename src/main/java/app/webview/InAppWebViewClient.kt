/*
 * Forwards WebView page events to the listener held by a WebViewHost; if no listener is set,
 * events are ignored and URL overrides return false. When a page finishes, it records the
 * normalized URL on the presenter and posts a script to the presenter's dispatcher that probes for
 * a JavaScript bridge. Load errors from both the current and legacy callbacks become WebViewError
 * values passed to the listener's onError.
 */
package app.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import cloud.galvenor.mobile_sdk.inapp.presentation.view.WebViewInAppViewHolder
import logging.logDebug
import web.WebViewHost

class InAppWebViewClient(val host: WebViewHost) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        host.listener?.let { listener ->
            val presenter = listener.presenter
            listener.logDebug("onPageFinished: $url")
            // If normalizeUrl returns null, the previous lastUrl is kept, so an unusable URL does
            // not erase it.
            presenter.lastUrl = WebViewInAppViewHolder.normalizeUrl(url) ?: presenter.lastUrl
            presenter.dispatcher?.let { dispatcher ->
                val callback = presenter::checkEvaluateJavaScript
                // The script yields true only when window.bridgeMessagesHandlers exists and its
                // emit is a function; checkEvaluateJavaScript receives that result.
                dispatcher.post {
                    dispatcher.evaluateJavaScript(
                        "(() => typeof window.bridgeMessagesHandlers !== 'undefined' && typeof window.bridgeMessagesHandlers.emit === 'function')()",
                        callback
                    )
                }
            }
        }

    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        val webViewError = WebViewError(
            error?.errorCode,
            error?.description?.toString(),
            request?.url?.toString(),
            request?.isForMainFrame)
        host.listener?.onError(webViewError)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        host.listener?.shouldOverrideUrl(request?.url?.toString(), request?.isForMainFrame) ?: false


    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // The legacy callback has no frame flag, so a URL equal to the view's original URL counts
        // as the main frame.
        val isForMainFrame = url == view?.originalUrl
        return host.listener?.shouldOverrideUrl(url, isForMainFrame) ?: false
    }

    @Suppress("DEPRECATION")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        // Main-frame status is inferred the same way as in the legacy URL override.
        val error = WebViewError(
            errorCode,
            description,
            failingUrl,
            failingUrl == view?.originalUrl)
        host.listener?.onError(error)
    }
}
