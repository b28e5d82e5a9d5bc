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

    /** A native view at the top or bottom edge of the screen: its image layers and elements (close button). */
    data class Snackbar(override val inAppId: String, val layers: List<Layer>, val elements: List<Element>, val position: Position) : InAppType() {
        data class Position(val gravity: Gravity, val margin: Margin) {
            data class Gravity(val vertical: VerticalGravity) {
                enum class VerticalGravity { TOP, BOTTOM }
            }

            data class Margin(val kind: MarginKind, val left: Int, val top: Int, val right: Int, val bottom: Int) {
                enum class MarginKind { DP }
            }
        }
    }
}

sealed class Layer {
    /** The page of a WebView in-app: [contentUrl], or [html] loaded against [baseUrl]. */
    data class WebViewLayer(val baseUrl: String, val contentUrl: String?, val html: String?, val params: Map<String, String>) : Layer()

    /** An image of a native in-app, loaded from [source]; a tap on it runs [action]. */
    data class ImageLayer(val source: String, val action: Action) : Layer() {
        sealed class Action {
            abstract val payload: String

            /** Leads to [url]: the host hears of the click. */
            data class RedirectUrl(val url: String, override val payload: String) : Action()

            /** Asks the user for the notification permission. */
            data class PushPermission(override val payload: String) : Action()
        }
    }
}

/** What a native in-app shows over its layers. */
sealed class Element {
    /** Closes the in-app. */
    data class CloseButton(val size: Size) : Element() {
        data class Size(val kind: Kind, val width: Int, val height: Int) {
            enum class Kind { DP }
        }
    }
}
