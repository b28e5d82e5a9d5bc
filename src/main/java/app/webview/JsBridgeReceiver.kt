/*
 * Receives messages posted from page JavaScript, parses them as BridgeMessage JSON with the
 * presenter's Gson, and checks their fields before passing them to the presenter. A message that
 * fails to parse is dropped without a warning, while one that fails a field check is dropped with
 * a warning through the presenter's current log state.
 */
package app.webview

import android.webkit.JavascriptInterface
import cloud.galvenor.mobile_sdk.inapp.presentation.view.BridgeMessage
import cloud.galvenor.mobile_sdk.inapp.presentation.view.PresenterDependencies
import com.google.gson.reflect.TypeToken
import logging.logInfo
import logging.logWarning

class JsBridgeReceiver(val context: PresenterDependencies) {

    @JavascriptInterface
    fun postMessage(message: String) {
        val scope = context.scope
        val presenter = context.presenter
        val ui = context.ui
        scope.logInfo("SDK <- receive message $message")
        val gson = presenter.gson
        val bridgeMessage = runCatching {
            val type = object : TypeToken<BridgeMessage>() {}.type
            gson.fromJson<BridgeMessage>(message, type)
        }.getOrNull()
        val logger = presenter.logState.value
        if (bridgeMessage == null) return

        // Each failed check returns from postMessage, and an exception from an accessor also ends
        // processing with a warning; for example, version 2 or timestamp 0 is rejected.
        runCatching {
            if (bridgeMessage.id().isBlank()) {
                logger.logWarning("BridgeMessage id is empty", null)
                return
            }
            if (bridgeMessage.type() !in listOf("request", "response", "error")) {
                logger.logWarning("BridgeMessage type ${bridgeMessage.type()} is not supported", null)
                return
            }
            if (bridgeMessage.action().name.isEmpty()) {
                logger.logWarning("BridgeMessage action is empty", null)
                return
            }
            if (bridgeMessage.timestamp() <= 0) {
                logger.logWarning("BridgeMessage timestamp must be positive", null)
                return
            }
            if (bridgeMessage.version() > 1) {
                logger.logWarning("BridgeMessage version ${bridgeMessage.version()} is not supported", null)
                return
            }
        }.onFailure {
            logger.logWarning("BridgeMessage validation error: $it", null)
            return
        }

        // WebView calls JavascriptInterface methods on a background thread, so handling is posted
        // to ui.
        ui.post {
            presenter.handleBridgeMessage(bridgeMessage, ui, context.logger, scope)
        }

    }
}
