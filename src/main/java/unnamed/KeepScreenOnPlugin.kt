/*
 * Connects two keep-screen-on message channels to one toggle host and keeps that host pointed at
 * the current activity. Attaching to the engine registers a handler on each channel with a shared
 * codec, and detaching removes both by name. Attaching to an activity stores it in the host's
 * holder, and every detach clears it, including the one before a configuration change. Requests
 * that arrive in between find no activity.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BasicMessageChannel
import toggle.ActivityToggleHost

/** Answers the keep-screen-on channels on the window of the activity the engine is attached to. */
class KeepScreenOnPlugin : FlutterPlugin, ActivityAware {
    /**
     * One host is shared by both handlers and the activity callbacks, so all of them see the same
     * target.
     */
    private val host = ActivityToggleHost()

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val codec = ToggleMessageCodec()
        // The two handlers differ only in their second argument: 0 for the toggle channel, 1 for
        // the isEnabled one.
        BasicMessageChannel(binding.binaryMessenger, TOGGLE_CHANNEL, codec).setMessageHandler(FlagMessageHandler(host, 0))
        BasicMessageChannel(binding.binaryMessenger, IS_ENABLED_CHANNEL, codec).setMessageHandler(FlagMessageHandler(host, 1))
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // BasicMessageChannel registers its handler on the messenger under the channel name, so
        // clearing by name removes both.
        binding.binaryMessenger.setMessageHandler(TOGGLE_CHANNEL, null)
        binding.binaryMessenger.setMessageHandler(IS_ENABLED_CHANNEL, null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        host.activityHolder.target = binding.activity
    }

    /**
     * A configuration change detaches first and reattaches with the new activity, so the holder is
     * null between the two calls.
     */
    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        host.activityHolder.target = null
    }

    companion object {
        const val TOGGLE_CHANNEL = "keep_screen_on/toggle"
        const val IS_ENABLED_CHANNEL = "keep_screen_on/isEnabled"
    }
}
