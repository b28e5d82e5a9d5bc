/*
 * Reads page buttons from the service's JSON, and parseJsonArray maps each array element through
 * parseJson in order.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

/** A page button: its id (transforms may show or hide it) and its caption (value). */
data class Button(val id: String, val value: String) {
    companion object {
        /**
         * getString throws JSONException when id or value is missing, so one bad button fails the
         * whole array.
         */
        fun parseJson(json: JSONObject): Button = Button(json.getString("id"), json.getString("value"))

        fun parseJsonArray(jsonArray: JSONArray): List<Button> = (0 until jsonArray.length()).map { parseJson(jsonArray.getJSONObject(it)) }
    }
}
