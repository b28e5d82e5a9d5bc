/*
 * Forwards each SDK log line to the main thread as a task holding the shared forwarder and the
 * text, once the plugin has set a channel.
 */
package work.info

import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.tasks.CallbackTask
import io.flutter.plugin.common.MethodChannel
import ru.ixrenia.pub.sdk.UxFbOnLogListener
import shared.LogForwarder

/**
 * Hands the SDK's log lines to Dart as onLogReceive (app/tasks/CallbackTask kind 1) on the plugin's
 * channel, which its LogForwarder holds. The constructor's arguments are the plugin's mode and
 * debug flag.
 */
class LogListener(val mode: Int, val debug: Boolean) : UxFbOnLogListener {
    /**
     * Holds the only copy of the channel; the task gets this forwarder, not the channel itself.
     */
    private val forwarder = LogForwarder()
    /**
     * Reads and writes go straight through to the forwarder.
     */
    var channel: MethodChannel?
        get() = forwarder.channel
        set(value) {
            forwarder.channel = value
        }
    @JvmField var activity: Activity? = null

    override fun uxFbOnLog(message: String) {
        // Lines are dropped while no channel is set. Otherwise they are always posted to the main
        // looper, even when already on the main thread.
        if (forwarder.channel != null) Handler(Looper.getMainLooper()).post(CallbackTask(1, forwarder, message))
    }
}
