package cloud.galvenor.mobile_sdk.inapp.domain.models

import java.util.concurrent.TimeUnit

/**
 * An in-app message of the SDK's configuration: shown on [event] (on the app's start when null),
 * priority ones first, no more often than [frequency] allows.
 */
data class InApp(
    val id: String,
    val isPriority: Boolean,
    val frequency: Frequency,
    val event: String?,
    val inAppType: InAppType,
)

/** How often an in-app may be shown. */
data class Frequency(val delay: Delay) {
    sealed class Delay {
        /** Once in the app's lifetime. */
        object LifetimeDelay : Delay()

        /** Once in each session. */
        object OneTimePerSession : Delay()

        /** Again only [time] [unit]s after it was last shown. */
        data class TimeDelay(val time: Long, val unit: TimeUnit) : Delay()
    }
}

/** What an in-app looks like. */
sealed class InAppType {
    abstract val inAppId: String

    /** A web page loaded into a WebView, talking to the SDK through its JS bridge. */
    data class WebView(override val inAppId: String, val layers: List<Layer>) : InAppType()
}

sealed class Layer {
    /** The page of a WebView in-app: [contentUrl], or [html] loaded against [baseUrl]. */
    data class WebViewLayer(val baseUrl: String, val contentUrl: String?, val html: String?, val params: Map<String, String>) : Layer()
}
