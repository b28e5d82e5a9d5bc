/*
 * Only kind 1 does anything: it posts the campaign's id through the owner's postVisit. Any other
 * kind throws IllegalArgumentException when invoked, not when built.
 */
package C4

import app.feedback.CampaignManager
import feedback.shared.sdk.api.network.entities.Campaign

/** What follows a shown campaign (kind 1: the visit of it is posted to the feedback service). */
class n_2(
    @JvmField val owner: CampaignManager,
    @JvmField val screen: String,
    @JvmField val trigger: String,
    @JvmField val campaign: Campaign,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> owner.postVisit(campaign.campaignInfo.id)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
