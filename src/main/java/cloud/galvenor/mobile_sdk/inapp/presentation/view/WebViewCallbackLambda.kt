/*
 * A post-attach callback chosen by kind. Any kind other than 1 throws IllegalArgumentException
 * when the callback runs, not when it is built.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import state.ResultHolder

/** Runs after an in-app's view is attached; kind 1 brings its WebView to the front. */
internal class WebViewCallbackLambda(
    private val kind: Int,
    private val presenter: WebViewPresenter,
    private val resultHolder: ResultHolder,
) : () -> Unit {
    override fun invoke() = when (kind) {
        1 -> resultHolder.webView.bringToFront()
        else -> throw IllegalArgumentException("WebViewCallbackLambda kind $kind")
    }
}
