/*
 * Request body that sends a campaign's page results together with the user id, the client
 * timestamp and device info; properties defaults to null.
 */
package feedback.shared.sdk.api.network.entities

import annotations.ApiEntity
import java.util.Date

@ApiEntity
data class PostCampaignAnswersRequest(
    var uid: String,
    var campaignId: Int,
    var createdAtClient: Date,
    var pages: List<PageResult>,
    val info: DeviceInfo,
    var properties: Any? = null
)
