// Stand-in for the webview_flutter plugin's WebViewClient (a pub package, not on Maven): the
// WebView callbacks it passes to Dart, under the short names the merged code uses. Without the
// Dart side each keeps the WebView's default answer.
package io.flutter.plugins.webviewflutter

import android.net.http.SslError
import android.os.Message
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

class WebViewClientProxyApi {
    class WebViewClientImpl {
        companion object {
            /** Form resubmission: not resent. */
            @JvmStatic
            fun b(client: WebViewClientImpl, view: WebView, dontResend: Message, resend: Message) = dontResend.sendToTarget()

            /** SSL error: the load is cancelled. */
            @JvmStatic
            fun n(client: WebViewClientImpl, view: WebView, handler: SslErrorHandler, error: SslError) = handler.cancel()

            @JvmStatic
            fun i(client: WebViewClientImpl, view: WebView, request: WebResourceRequest, error: WebResourceError) {}

            @JvmStatic
            fun k(client: WebViewClientImpl, view: WebView, request: WebResourceRequest, response: WebResourceResponse) {}
        }
    }
}
