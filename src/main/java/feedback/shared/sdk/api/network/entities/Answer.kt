package feedback.shared.sdk.api.network.entities

/** The service's reply to a submission. */
data class Answer(val answerId: String, val message: String, val statusCode: Int)
