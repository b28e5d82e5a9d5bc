package feedback.shared.sdk.api.network.entities

import org.json.JSONObject

/** A campaign as the feedback service serves it for an event. */
internal data class Campaign(val id: Int, val pages: List<Page>) {
    companion object {
        fun parseJson(json: JSONObject): Campaign = Campaign(json.getInt("id"), Page.parseJsonArray(json.getJSONArray("pages")))
    }
}
