package app.feedback

import feedback.shared.sdk.api.network.entities.CampaignInfo
import feedback.shared.sdk.api.network.entities.CampaignType

internal class CampaignAdapter(private val campaignInfo: CampaignInfo) : ScreenConfig {
    /**
     * POPUP maps to 1 and BOTTOM_SHEET to 2. Any other campaign type throws on read.
     */
    override fun getLayoutType(): Int =
        when (campaignInfo.type) {
            CampaignType.POPUP -> 1
            CampaignType.BOTTOM_SHEET -> 2
            else -> throw NoWhenBranchMatchedException()
        }
    override fun getPrivacy(): FeedbackState? =
        campaignInfo.privacy
            ?.let { FeedbackItemAdapter(it, 2) }
    /**
     * Pages are rewrapped on every read; nothing is cached.
     */
    override fun getPages(): List<PageWrapper> =
        campaignInfo.pages.map { PageWrapper(it) }
    /**
     * A missing progress flag counts as not in progress.
     */
    override fun isInProgress(): Boolean =
        campaignInfo.progress
            ?: false
}
