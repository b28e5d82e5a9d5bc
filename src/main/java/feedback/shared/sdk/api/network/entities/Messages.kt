/*
 * Builds a pair of negative and positive message texts from a JSON object; a null object gives
 * null, and a missing key makes getString throw.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONObject

data class Messages(val negative: String, val positive: String) {
    companion object {
        fun parseJson(json: JSONObject?): Messages? {
            return json?.let {
                val negative = json.getString("negative")
                val positive = json.getString("positive")

                Messages(negative, positive)
            }
        }
    }
}
