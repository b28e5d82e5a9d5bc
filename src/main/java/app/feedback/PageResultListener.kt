/*
 * The callback contract through which page results are passed on, with access to the campaign
 * controller.
 */
package app.feedback

import feedback.shared.sdk.api.network.entities.PageResult

/** Takes the presenter's page results: go to a page ("" the next; a close result ends), or complete. */
interface PageResultListener {
    val campaignController: CampaignManager

    fun onNavigate(pageId: String, result: PageResult)

    fun onComplete()
}
