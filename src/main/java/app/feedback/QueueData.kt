/*
 * Pairs a queued request's type with its optional string data.
 */
package app.feedback

import feedback.shared.sdk.api.network.entities.RequestType

data class QueueData(
    val requestType: RequestType,
    val data: String?
)
