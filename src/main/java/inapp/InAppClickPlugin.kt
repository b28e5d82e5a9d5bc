/*
 * Bridges in-app clicks from the SDK to Dart: attaching opens the channel and registers a
 * callback, and detaching clears both.
 */
package inapp

import android.os.Handler
import android.os.Looper
import app.tasks.DispatchTask
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel
import sdk.AppDispatchers

/** Sends in-app clicks to Dart ("onInAppClick": in-app id, url, payload) on its channel. */
class InAppClickPlugin : FlutterPlugin {
    @JvmField
    var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, CHANNEL)
        // Each click is posted to the main looper, so the channel is called on the platform thread
        // that MethodChannel requires; DispatchTask mode 18 carries the plugin and the click's id,
        // url and payload.
        AppDispatchers.setInAppCallback { id, url, payload ->
            Handler(Looper.getMainLooper()).post(DispatchTask(this, id, url, payload, 18))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // The callback is cleared before the channel, so no new click is posted after detaching.
        AppDispatchers.setInAppCallback(null)
        channel = null
    }

    companion object {
        const val CHANNEL = "galvenor_inapp"
    }
}
