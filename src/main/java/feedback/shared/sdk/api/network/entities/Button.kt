package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

/** A page button: "close" ends the campaign, any other moves on. */
internal data class Button(val id: String, val text: String, val action: String) {
    companion object {
        fun parseJson(json: JSONObject): Button = json.run { Button(getString("id"), getString("text"), optString("action", "next")) }

        fun parseJsonArray(jsonArray: JSONArray): List<Button> = (0 until jsonArray.length()).map { parseJson(jsonArray.getJSONObject(it)) }
    }
}
