/*
 * Handles a hide message by posting a DeferredAction flagged false to the result holder, then
 * replies "{}".
 */
package cloud.galvenor.mobile_sdk.inapp.presentation.view

import app.webview.DeferredAction
import state.ResultHolder

internal class WebViewHideLambda(
    @Suppress("UNUSED_PARAMETER") presenter: WebViewPresenter,
    private val resultHolder: ResultHolder,
) : (CachedValue) -> String {
    override fun invoke(message: CachedValue): String = resultHolder.post(DeferredAction(0, false, resultHolder))
        .let { "{}" }
}
