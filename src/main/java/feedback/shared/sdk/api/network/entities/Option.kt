/*
 * Reads answer options from JSON: parseJsonArray walks an array and passes each element to
 * parseJson, keeping the array's order.
 */
package feedback.shared.sdk.api.network.entities

import org.json.JSONArray
import org.json.JSONObject

data class Option(
    val id: String,
    val value: String,
    val other: Boolean = false,
    val exceptional: Boolean?,
    val isLocked: Boolean?,
) {
    companion object {
        fun parseJson(json: JSONObject): Option {
            return json.run {
                val id = getString("id")
                val value = getString("value")
                // optBoolean gives false for an absent or non-boolean key, so exceptional and
                // isLocked are never null when built here.
                val other = optBoolean("other")
                val exceptional = optBoolean("exceptional")
                val isLocked = optBoolean("isLocked")

                Option(id, value, other, exceptional, isLocked)
            }
        }

        fun parseJsonArray(jsonArray: JSONArray?): List<Option>? {
            // A null array yields null rather than an empty list; an element that is not an object
            // makes getJSONObject throw and stops the whole parse.
            return jsonArray?.let {
                val list = ArrayList<Option>()
                val count = jsonArray.length()
                for (i in 0 until count) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    val object_ = parseJson(jsonObject)
                    list.add(object_)
                }

                return list
            }
        }
    }
}
