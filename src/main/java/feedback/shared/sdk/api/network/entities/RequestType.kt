package feedback.shared.sdk.api.network.entities

/** The requests the SDK makes of the feedback service. */
enum class RequestType { GET_CAMPAIGNS, POST_VISITS, POST_ANSWERS, POST_SCREENSHOT }

/** The service's reply to a visit. */
data class PostVisitsResponse(val status: String)

/** Whether the service has switched the SDK's toggles on. */
data class GetTogglesResponse(val togglesStatus: Boolean)
