package feedback.shared.sdk.api.network.entities

import java.util.Date

/** The answered pages of one campaign, gathered page by page and sent as one submission. */
data class CampaignPagesResult(
    val campaignId: Int,
    val createdAtClient: Date,
    val pages: MutableList<PageResult>,
    val properties: Map<String, String>,
)
