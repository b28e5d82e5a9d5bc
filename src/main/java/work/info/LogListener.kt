package work.info

import android.app.Activity
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodChannel
import ru.ixrenia.pub.sdk.UxFbOnLogListener

/** Hands the SDK's log lines to Dart as onLogReceive on the plugin's channel. */
class LogListener(val mode: Int, val debug: Boolean) : UxFbOnLogListener {
    @JvmField var channel: Any? = null
    @JvmField var activity: Activity? = null

    override fun uxFbOnLog(message: String) {
        val channel = channel as MethodChannel? ?: return
        Handler(Looper.getMainLooper()).post { channel.invokeMethod("onLogReceive", mapOf("message" to message)) }
    }
}
