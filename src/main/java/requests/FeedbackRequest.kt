/*
 * Builds the target URL and headers of a feedback-service call from its stored values; both are
 * computed again on every read.
 */
package requests

import app.feedback.ClientSettings
import feedback.shared.sdk.api.network.entities.RequestType

/**
 * A request to the feedback service as the API factory makes it: its type (the RequestType's
 * ordinal), the client's settings, the app's token, the service's base URL and the API version;
 * url is where it goes, headers what it carries.
 */
class FeedbackRequest(val type: Int, val settings: ClientSettings, val token: String, val baseUrl: String, val version: String) {
    val url: String
        get() = baseUrl + when (RequestType.values()[type]) {
            RequestType.GET_CAMPAIGNS -> "v1/campaigns"
            RequestType.POST_VISITS -> "v1/visits"
            RequestType.POST_ANSWERS -> "v1/answers"
            RequestType.POST_SCREENSHOT -> "v1/screenshots"
        }

    val headers: Map<String, String>
        get() = mapOf("Authorization" to "Token $token", "Api-Version" to version, "Device-Id" to settings.deviceToken)
}
