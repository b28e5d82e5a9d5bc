/*
 * Activates the WebView in-app on a show message. It prepares the presenter and calls onShown,
 * then configures, focuses and attaches the WebView to galvenorView, and posts a DeferredAction
 * flagged true. Without a view it logs, dismisses, and returns an error JSON.
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import app.webview.DeferredAction
import logging.logError
import state.ResultHolder

internal class WebViewShowLambda(
    private val presenter: WebViewPresenter,
    private val resultHolder: ResultHolder,
) : (CachedValue) -> String {
    override fun invoke(message: CachedValue): String {
        return with(presenter) {
            prepareShow()
            // onShown runs before the view null-check, so listeners are notified even when
            // activation then fails.
            wrapper.inAppActionCallbacks.listener.onShown()

            galvenorView?.let { view ->
                setUpWebView(getWebView())

                getWebView().requestFocus()

                attachToView(
                    view,
                    WebViewCallbackLambda(1, presenter, resultHolder)
                )

                resultHolder.post(DeferredAction(0, true, resultHolder))
                "{}"
            } ?: run {
                logError("GalvenorView is null when activating WebView In-App", null)
                // The dismiss happens here so that a missing view does not leave the in-app half
                // shown.
                dismissCallback.dismiss()
                """{"error":"Unknown error"}"""
            }
        }
    }
}
