/*
 * Relays a campaign's course to the host's listener, using the invocationId and eventName that
 * CampaignManager.start sets before each show. onCampaignShown empties fieldsEvents and hands the
 * start to DispatchLambda kind 1. The finished and terminated paths first report fieldsEvents,
 * then the outcome. Because the ids live in fields, the next start overwrites them.
 */
package app.feedback

import di.UxFbComponentHolder
import feedback.shared.sdk.api.network.entities.Campaign
import feedback.shared.sdk.api.network.entities.CampaignInfo
import ru.ixrenia.pub.sdk.IxreNia

/**
 * Tells the host's campaign listener what becomes of the campaign started for [eventName] under
 * [invocationId]: shown, its answers (fieldsEvents, when the settings ask for them), finished or
 * terminated on a page.
 */
class CampaignResultListener(@JvmField val sdkSettings: UxFbComponentHolder.UxFbComponent) {
    /** The answers of the campaign's fields by field id, as the presenter records them. */
    @JvmField val fieldsEvents = LinkedHashMap<String, Array<String>>()
    var invocationId = ""
    var eventName = ""
    /** The graph of the campaign's screen being shown (E9.e_2 sets it). */
    @JvmField var component: FeedbackComponent? = null

    /** The campaign's start is logged and the host's listener told (app.dispatch.DispatchLambda kind 1). */
    internal fun onCampaignShown(info: CampaignInfo) {
        // Emptied on each show, so answers left from an earlier campaign are not reported with
        // this one.
        fieldsEvents.clear()
        app.dispatch.DispatchLambda(component, invocationId, eventName, Campaign(info), 1).invoke()
    }

    internal fun onCampaignFinished(info: CampaignInfo) {
        reportFields(info)
        IxreNia.campaignListener?.uxFbOnFinishCampaign(invocationId, info.id, eventName)
    }

    internal fun onCampaignTerminated(info: CampaignInfo, page: Int) {
        reportFields(info)
        // Passes the page it is given together with the campaign's total page count.
        IxreNia.campaignListener?.uxFbOnTerminateCampaign(invocationId, info.id, eventName, page, info.pages.size)
    }

    private fun reportFields(info: CampaignInfo) {
        // Sends nothing unless the settings enable field events and at least one answer was
        // recorded.
        if (sdkSettings.settings.fieldsEventEnabled && fieldsEvents.isNotEmpty()) {
            // Passes a copy, so the listener keeps its map after fieldsEvents is cleared for the
            // next show.
            IxreNia.campaignListener?.uxFbOnFieldsEvent(invocationId, info.id, eventName, LinkedHashMap(fieldsEvents))
        }
    }
}
