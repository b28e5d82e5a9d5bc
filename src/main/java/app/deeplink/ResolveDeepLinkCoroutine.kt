/*
 * Answers a Flutter method call by resolving its "uri" argument through the plugin's analytics and
 * replying with the mapped result, or with an error map if anything throws.
 */
package app.deeplink

import android.net.Uri
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import vd.deepLinkResultToMap

suspend fun resolveDeepLinkCoroutine(
    plugin: MtsAnalyticsPlugin,
    call: MethodCall,
    result: MethodChannel.Result
) {
    runCatching {
        val analytics = plugin.analytics
        // A missing "uri" gives null, which Uri.parse rejects, leading to the error reply.
        val uri = Uri.parse(call.argument<String>("uri"))
        result.success(deepLinkResultToMap(analytics.resolveLink(uri)))
    }.exceptionOrNull()?.let { t ->
        // Failures are reported to Flutter as a successful result carrying the error.
        result.success(mapOf(
            "type" to "error",
            "error" to t.message
        ))
    }
}
