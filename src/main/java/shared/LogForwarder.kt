/*
 * Forwards the SDK's log receiver to a Flutter method channel for as long as the plugin is
 * attached to an engine.
 */
package shared

import android.os.Handler
import android.os.Looper
import app.tasks.CallbackTask
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import logging.AppScopes

/** Sends the SDK's log lines to Dart ("onLogReceive") on its channel. */
class LogForwarder : FlutterPlugin {
    @JvmField
    var channel: MethodChannel? = null
    private val handler = Handler(Looper.getMainLooper())

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
        // Lines are posted to the main looper because Flutter method channels must be called on
        // the platform thread.
        AppScopes.receiver = { handler.post(CallbackTask(1, this, it)) }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The receiver is cleared first so that no new line is queued after the pending ones are
        // removed.
        AppScopes.receiver = null
        // Lines still waiting for the main thread go with the channel they were to be sent on.
        handler.removeCallbacksAndMessages(null)
        channel = null
    }

    companion object {
        const val CHANNEL = "galvenor_logs"
    }
}
