package feedback.shared.sdk.api.network.entities

import java.util.Date

/** All answered pages of one campaign, sent as one submission. */
data class CampaignPagesResult(
    val campaignId: Int,
    val createdAtClient: Date,
    val pages: List<PageResult>,
    val properties: Map<String, String>,
)
