/*
 * Wraps a parsed CampaignInfo as a campaign, and reads the campaign id through it instead of
 * storing it twice.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

/** A campaign as the feedback service serves it: what it shows, and the event that starts it. */
data class Campaign(val campaignInfo: CampaignInfo) {
    val campaignId: Int
        get() = campaignInfo.id

    companion object {
        /**
         * The campaign's fields sit at the top level of the object, not under a key.
         */
        fun parseJson(json: JSONObject): Campaign = Campaign(CampaignInfo.parseJson(json))

        /**
         * An empty array gives an empty list.
         */
        fun parseJsonArray(jsonArray: JSONArray): List<Campaign> =
            (0 until jsonArray.length()).map { parseJson(jsonArray.getJSONObject(it)) }
    }
}
